package com.cylara.commonui.components.ui.brands.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

/**
 * Loads the landing page of one brand.
 */
public interface BrandLandingInteractor extends BffInteractor {
}
