/*
 * Adds favorite toggling to BffInteractor. ShowDetailsViewModel treats an emitted false like an
 * error and rolls back its optimistic change.
 */
package com.cylara.commonui.components.ui.showdetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.favorite.FavoriteRequest;

import io.reactivex.Observable;

public interface ShowDetailsInteractor extends BffInteractor {

    Observable<Boolean> toggleFavorite(FavoriteRequest request);
}
