/*
 * Dagger members injector that writes HomeFragment's package-private keyDownEvent and
 * playbackController fields, which is why it sits in the same package.
 */
package com.cylara.nbctvapp.home.browse;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.carousel.PreviewCoordinator;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    private final Provider<KeyDownPressedEvent> keyDownEventProvider;

    private final Provider<PreviewCoordinator> playbackControllerProvider;

    public HomeFragmentInjector(Provider<KeyDownPressedEvent> keyDownEventProvider, Provider<PreviewCoordinator> playbackControllerProvider) {
        this.keyDownEventProvider = keyDownEventProvider;
        this.playbackControllerProvider = playbackControllerProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<KeyDownPressedEvent> keyDownEventProvider, Provider<PreviewCoordinator> playbackControllerProvider) {
        return new HomeFragmentInjector(keyDownEventProvider, playbackControllerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Each call asks both providers for a value. Whether those values are shared between
        // fragments depends on the bindings behind the providers.
        injectKeyDownEvent(instance, keyDownEventProvider.get());
        injectPlaybackController(instance, playbackControllerProvider.get());
    }

    /**
     * The static setters let generated components inject a single field directly without building
     * an injector.
     */
    public static void injectKeyDownEvent(HomeFragment homeFragment, KeyDownPressedEvent keyDownPressedEvent) {
        homeFragment.keyDownEvent = keyDownPressedEvent;
    }

    public static void injectPlaybackController(HomeFragment homeFragment, PreviewCoordinator previewCoordinator) {
        homeFragment.playbackController = previewCoordinator;
    }
}
