/*
 * Turns home-screen navigation requests into actions on the activity held in activityRef. Each of
 * the four methods first returns without doing anything unless that activity is resumed, so clicks
 * that arrive while it is paused or finishing are dropped. Slide clicks go to a CarouselPresenter
 * tagged with the dynamic lead page type. Live channels go through NavigationManager into the
 * content frame. Story discovery starts a new activity with a shared-element transition.
 */
package com.cylara.commonui.components.ui.home.router;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryActivityIntentHelper;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.settings.CarouselPresenter;
import com.cylara.commonui.analytics2.PageType;
import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.logic.managers.NavigationManager;

import java.util.ArrayList;

public class HomeRouterImpl extends NavigatorImpl implements HomeRouter {

    @Override
    public void openItem(Item item, int position) {
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        // Only slide items are handled here; any other item type is ignored.
        if (item instanceof SlideItem) {
            new CarouselPresenter(position).handleClick(activityRef.get(), item, PageType.DYNAMIC_LEAD_PAGE_TYPE);
        }
    }

    @Override
    public void openSlideItem(SlideItem item, int position) {
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        new CarouselPresenter(position).handleClick(activityRef.get(), item, PageType.DYNAMIC_LEAD_PAGE_TYPE);
    }

    @Override
    public void openLiveChannel(String channelId) {
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        Bundle bundle = new Bundle();
        // The channel id travels as the second deep-link part of the "live" destination.
        bundle.putString("deep_link_part_2", channelId);
        NavigationManager.getInstance().navigateToId("live", activityRef.get(), CommonUiViewIds.contentFrame, bundle);
    }

    @Override
    public void openDiscovery(ArrayList<Item> items, int clickedItemPosition, View view) {
        if (!ActivityStateUtil.isActivityResumed(activityRef)) {
            return;
        }

        Intent intent = DiscoveryActivityIntentHelper.createIntent(activityRef.get(), items, clickedItemPosition);
        // The transition uses the clicked view with its own transition name, so that view animates
        // as the shared element into the discovery activity.
        final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activityRef.get(),
                view, ViewCompat.getTransitionName(view));

        activityRef.get().startActivity(intent, options.toBundle());
    }
}
