package com.cylara.commonui.components.ui.showdetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.favorite.FavoriteRequest;

import d.b.m;

public interface ShowDetailsInteractor extends BffInteractor {

    /**
     * Emits whether the toggle succeeded. The view model treats false or an error as a failure and
     * rolls the UI back.
     */
    m<Boolean> toggleFavorite(FavoriteRequest request);
}
