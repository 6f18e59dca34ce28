/*
 * Marker interactor contract for settings; it declares nothing beyond Interactor.
 */
package com.cylara.nbctvapp.settings.model2;

import com.cylara.commonui.mvvm.interactor.Interactor;

public interface SettingsModel extends Interactor {
}
