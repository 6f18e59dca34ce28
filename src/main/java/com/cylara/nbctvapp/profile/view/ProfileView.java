/*
 * Marker Interactor for the profile screen that adds no methods.
 */
package com.cylara.nbctvapp.profile.view;

import com.cylara.commonui.mvvm.interactor.Interactor;

public interface ProfileView extends Interactor {
}
