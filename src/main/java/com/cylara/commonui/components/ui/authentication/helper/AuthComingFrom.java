package com.cylara.commonui.components.ui.authentication.helper;

/**
 * Where the sign-in screen was opened from.
 */
public enum AuthComingFrom {
    /**
     * Used when the screen was opened from neither onboarding nor the fork screen.
     */
    NONE,
    ONBOARDING,
    FORK_SCREEN
}
