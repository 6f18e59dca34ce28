/*
 * Declares fetching the search page's featured-shows section as an RxJava stream of BFF responses.
 */
package com.cylara.commonui.components.ui.search.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.data.model.api.bff.BffResponse;

import io.reactivex.Observable;

public interface SearchInteractor extends Interactor {
    Observable<BffResponse> fetchFeaturedShows();
}
