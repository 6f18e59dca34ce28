/*
 * Marker interface for the network-not-included screen's interactor, adding nothing to Interactor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;

public interface NetworkNotIncludedInteractor extends Interactor {
}
