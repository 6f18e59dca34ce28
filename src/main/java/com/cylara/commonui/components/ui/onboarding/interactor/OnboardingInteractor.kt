/*
 * Extends BffInteractor with one call that favorites a show for a user and emits the
 * FavoriteResponse through an RxJava Observable.
 */
package com.cylara.commonui.components.ui.onboarding.interactor

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Observable

interface OnboardingInteractor : BffInteractor {
    fun addFavoriteShow(userId: String, showId: String): Observable<FavoriteResponse>
}
