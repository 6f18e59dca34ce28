/*
 * Supplies the live player with fixed BFF request settings and with channel and login state read
 * from the inherited repository. The channel stored by setSelectedChannel is the one
 * getLastChannelId reads back. The page id is the repository's callsign.
 */
package com.cylara.commonui.components.ui.player.live.interactor;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

import io.reactivex.Single;

public class LivePlayerInteractorImpl extends BffInteractorImpl implements LivePlayerInteractor {
    public LivePlayerInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

    @Override
    public BffRequest.Variables.OperationName getBffConfig() {
        return BffRequest.Variables.OperationName.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.VariablesType getDeviceInfo() {
        return BffRequest.Variables.VariablesType.LIVE_SCHEDULE;
    }

    @Override
    public Page.PageQuery getPageParams() {
       return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // Page id and client id are the same value, the callsign returned by getClientId.
        return getClientId();
    }

    @Override
    public boolean isLiveFeedEnabled() {
       return repository.isLoggedIn();
    }

    @Override
    public String getLastChannelId() {
        return repository.getLastPlayedChannel();
    }

    public String getClientId() {
        return repository.getCallsign();
    }

    @Override
    public Single<Boolean> isChannelSubscribed(String channelId) {
       // Single.fromCallable defers the authorization check until subscription and runs it on the
       // subscriber's scheduler. Any exception it throws reaches the subscriber as an error rather
       // than the caller.
       return Single.fromCallable(() -> CloudPathManager.getInstance().getAuthManager().isChannelAuthorized(channelId));
    }

    @Override
    public void setSelectedChannel(String channelId) {
       repository.setLastPlayedChannel(channelId);
    }
}
