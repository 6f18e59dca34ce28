/*
 * Fetches a video's end card through the user repository, passing the current user's id and the
 * end-card page query. The page type, brand and playlist name are passed through unchanged, with
 * an undefined operation name.
 */
package com.cylara.commonui.components.ui.endcard;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.Page;

import app.data.repo.UserRepository;
import io.reactivex.Observable;

/**
 * Loads a video's end card from the pages back end (the end card query).
 */
public class EndCardInteractorImpl implements EndCardInteractor {

    private final UserRepository userRepository;

    public EndCardInteractorImpl(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public Observable<EndCardBFF> getEndCard(String mpxGuid, BffRequest.Variables.VariablesType pageType, String pageBrand, String playlistMachineName) {
        // The fourth argument is always false for an end-card request.
        return userRepository.fetchEndCard(userRepository.getUserId(), mpxGuid, pageType, false, Page.PageQuery.END_CARD,
                BffRequest.Variables.OperationName.UNDEFINED, pageBrand, playlistMachineName);
    }
}
