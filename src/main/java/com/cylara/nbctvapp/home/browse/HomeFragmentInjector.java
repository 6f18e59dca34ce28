package com.cylara.nbctvapp.home.browse;

import c.b_2;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.carousel.PreviewCoordinator;

/**
 * Field injector for HomeFragment. Both fields must be set before onViewCreated and onPause, which
 * use them without null checks.
 */
public final class HomeFragmentInjector implements b_2<HomeFragment> {
    public static void injectKeyDownEvent(HomeFragment homeFragment, KeyDownPressedEvent keyDownPressedEvent) {
        homeFragment.keyDownEvent = keyDownPressedEvent;
    }

    public static void injectPlaybackController(HomeFragment homeFragment, PreviewCoordinator previewCoordinator) {
        homeFragment.playbackController = previewCoordinator;
    }
}
