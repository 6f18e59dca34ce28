package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.Page;

import core.data.repository.search.SearchRepository;
import app.data.repo.UserRepository;

import d.b.m;

import java.util.HashMap;

public class SettingsInteractorImpl extends BaseInteractor implements SettingsInteractor {

    public SettingsInteractorImpl(UserRepository userRepository,
                                  SearchRepository searchRepository){
        super(userRepository, searchRepository);
    }

    /**
     * Both methods return null instead of an m, so a caller that subscribes to the result gets a
     * NullPointerException.
     */
    @Override
    public m<Page> loadSettingsData() {
        return null;
    }

    @Override
    public m<Section> fetchSettingsPage(String endpoint, HashMap<String, Object> params, String fetchType) {
        return null;
    }

}
