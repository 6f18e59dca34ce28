/*
 * Settings content as RxJava Observables: the whole page, or a section fetched from an endpoint
 * with a parameter map and a fetch type.
 */
package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.Section;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Loads the settings page and its sections.
 */
public interface SettingsInteractor extends Interactor {
    Observable<Page> loadSettingsData();

    Observable<Section> fetchSettingsPage(String endpoint, HashMap<String, Object> params, String fetchType);
}
