/*
 * Names the interactor type this screen injects; it adds nothing to BffInteractor.
 */
package com.cylara.nbctvapp.bff.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

public interface BffContentInteractor extends BffInteractor {
}
