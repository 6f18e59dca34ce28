package com.cylara.commonui.components.ui.networks.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

/**
 * Loads the networks (all brands) page.
 */
public interface NetworksInteractor extends BffInteractor {
}
