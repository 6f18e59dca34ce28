/*
 * View model for the networks screen, built on BffViewModel. It keeps the network id, the menu
 * controller and a preview event listener. It exposes the base's sections, brand tile events and
 * preview coordinator under the names the networks layout reads. At construction it attaches the
 * preview listener to the base's sections listener when one exists, and onRetry records a page
 * load before the base reloads.
 */
package com.cylara.nbctvapp.networks.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.menu.MenuStateController;

import java.util.List;

public class NetworksViewModel2 extends BffViewModel<NetworksRouter, NetworksInteractor, NetworksAnalytics> {

    /**
     * This holds the bladeId passed to the constructor and is used as the brand to open.
     */
    private final String networkId;
    private final MenuStateController guideListener;
    private final PreviewEventListener backgroundHelper;

    private final MutableLiveData<List<BrandTile>> networks = new MutableLiveData<>();

    public NetworksViewModel2(
            NetworksInteractor inly, NetworksRouter router,
            NetworksAnalytics networksAnalytics,
            MenuStateController menuStateController,
            String bladeId, GradientBackgroundEvent tracker,
            ProgressTracker tracker2,
            PreviewCoordinator previewCoordinator
    ) {

        super(inly, router, networksAnalytics, tracker, previewCoordinator);
        // The ProgressTracker argument is stored as the PreviewEventListener that gets attached to
        // the sections listener.
        backgroundHelper = tracker2;
        guideListener = menuStateController;
        networkId = bladeId;

        // This runs after super so the base can supply the sections listener; if there is none, no
        // listener is attached.
        installPreviewEventListener();
    }

    private void openBrand() {
        // A null or empty id skips navigation entirely.
        if (!TextUtils.isEmpty(networkId)) {
            getRouter().openBrand(networkId);
        }
    }

    private void installPreviewEventListener() {
        if (getSectionsListener() != null) {
            getSectionsListener().setPreviewEventListener(backgroundHelper);
        }
    }

    @Override
    public void onRetry() {
        // The page load is tracked before the base reload starts, so each retry is counted even if
        // it fails.
        getAnalytics().trackPageLoad();
        super.onRetry();
    }

    public MenuStateController getMenuStateController() {
        return guideListener;
    }

    public void openNetworkBrand() {
        openBrand();
    }

    // Read by the networks layout's binding and binding adapter, over the base's state.
    public MutableLiveData<List<Section>> getSections() {
        return getSections2();
    }

    public ItemEventRelay<BrandTileItem> getItemListener() {
        return getBrandEvents();
    }

    /**
     * This returns the same coordinator that installPreviewEventListener attached the listener to.
     */
    public PreviewCoordinator getPreviewHelper() {
        return getSectionsListener();
    }
}
