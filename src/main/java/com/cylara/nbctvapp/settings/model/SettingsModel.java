/*
 * Marker type for the About presenter's model; it adds nothing to Interactor.
 */
package com.cylara.nbctvapp.settings.model;

import com.cylara.commonui.mvvm.interactor.Interactor;

public interface SettingsModel extends Interactor {

}
