/*
 * Interactor type of the no-credits screen; it adds no calls.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;

public interface OutOfPackageNoCreditsInteractor extends Interactor {
}
