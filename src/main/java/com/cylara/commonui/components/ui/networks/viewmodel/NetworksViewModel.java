/*
 * View model for the brands grid built on the shared BFF view model. It adds brand-page tracking
 * to retry and error tracking to error handling, exposes the base sections, brand click relay and
 * error data under networks-specific names, and can jump to a stored brand scheme.
 */
package com.cylara.commonui.components.ui.networks.viewmodel;

import android.text.TextUtils;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.logic.analytics.AnalyticsEvent;

public class NetworksViewModel extends BffViewModel<NetworksRouter, NetworksInteractor, NetworksAnalytics> {
    /**
     * Brand scheme to open; null or empty means there is no brand to open.
     */
    private String brand;

    private void navigateToBrand() {
        if (!TextUtils.isEmpty(brand)) {
            getRouter().openBrand(brand);
        }
    }

    @Override
    public void onRetry() {
        // Tracking runs before the base retry, so each retry call logs one page view.
        getAnalytics().trackBrandsPage();
        super.onRetry();
    }

    @Override
    protected void handleError(Throwable throwable, Object tag) {
        // Base handling runs first, then the error is logged as a page-section error with an other
        // source.
        super.handleError(throwable, tag);
        getAnalytics().trackError(throwable, AnalyticsEvent.EventSection.PAGE, AnalyticsEvent.EventSource.OTHER);
    }

    public void openBrandIfSet() {
        navigateToBrand();
    }

    public ItemEventRelay<BrandTileItem> getBrandClickRelay() {
        // Returns the base brand event relay that the grid rows use for clicks.
        return getBrandEvents();
    }

    public MutableLiveData<List<Section>> getNetworksList() {
        return getSections2();
    }

    public MutableLiveData<ErrorViewModel> getSelectedError() {
        return getErrorLiveData();
    }

    /**
     * Protected and passes null collaborators to the base constructor.
     */
    protected NetworksViewModel() {
        super(null, null, null);
    }
}
