/*
 * Declares the home screen's navigation calls: opening an item or a slide with its list position,
 * a story discovery view started from a clicked view, and a live channel.
 */
package com.cylara.commonui.components.ui.home.router;

import android.view.View;

import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.ArrayList;

public interface HomeRouter extends Navigator {

     void openItem(Item item, int position);

     void openSlideItem(SlideItem item, int position);

     void openDiscovery(ArrayList<Item> items, int clickedItemPosition, View view);

     void openLiveChannel(String channelId);
}
