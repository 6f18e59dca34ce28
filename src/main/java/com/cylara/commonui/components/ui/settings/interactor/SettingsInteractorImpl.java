/*
 * Implements SettingsInteractor on top of BaseInteractor, so the settings screen works with the
 * user and search repositories the base class holds. It exposes a whole-page load and an endpoint
 * fetch that takes query parameters and a fetch type.
 */
package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.Page;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import io.reactivex.Observable;

import java.util.HashMap;

public class SettingsInteractorImpl extends BaseInteractor implements SettingsInteractor {

    /**
     * Both repositories go straight to BaseInteractor; this class stores nothing of its own.
     */
    public SettingsInteractorImpl(UserRepository userRepository,
                                  SearchRepository searchRepository){
        super(userRepository, searchRepository);
    }

    @Override
    public Observable<Page> loadSettingsData() {
        return null;
    }

    @Override
    public Observable<Section> fetchSettingsPage(String endpoint, HashMap<String, Object> params, String fetchType) {
        return null;
    }

}
