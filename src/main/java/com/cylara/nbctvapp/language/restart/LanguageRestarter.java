/*
 * A Navigator that can also restart the whole application process.
 */
package com.cylara.nbctvapp.language.restart;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface LanguageRestarter extends Navigator {
    void restartApp();
}
