/*
 * Home page marker for the BFF interactor contract; it adds no methods.
 */
package com.cylara.commonui.components.ui.home.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

public interface HomeInteractor extends BffInteractor {
}
