package com.cylara.commonui.components.ui.language.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

/**
 * Navigation of the language screen.
 */
public interface LanguageRouter extends Navigator {
    /** Leaves the language screen. */
    void goBack();
}
