/*
 * Forwards a favorite action to MParticleAnalytics, reordering the arguments and passing null for
 * the last parameter.
 */
package com.cylara.commonui.ui.favorites.helper;

import android.content.Context;

import com.cylara.commonui.analytics2.MParticleAnalytics;

public class FavoritesAnalytics {
    public static void trackFavoriteAction(String favoriteTitle, String favoriteId, String action, String favoriteBrand, Context view) {
        MParticleAnalytics.trackItemFavorited(view, favoriteTitle, favoriteId, favoriteBrand, action, null);
    }
}
