package com.cylara.commonui.components.ui.endcard;

import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.EndCardBFF;

import io.reactivex.Observable;

/**
 * Loads the end card (what to watch next) of a video.
 */
public interface EndCardInteractor {
    /**
     * Answers the end card of one video, for the given page type and brand.
     */
    Observable<EndCardBFF> getEndCard(String mpxGuid, BffRequest.Variables.VariablesType pageType, String pageBrand, String playlistMachineName);
}
