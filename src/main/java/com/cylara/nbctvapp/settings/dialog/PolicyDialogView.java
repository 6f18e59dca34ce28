/*
 * Navigation actions for the four policy pages reachable from the About screen, one method per
 * page.
 */
package com.cylara.nbctvapp.settings.dialog;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface PolicyDialogView extends Navigator {

    void showViewingPolicy();

    void showPrivacyPolicy();

    void showTermsOfUse();

    void showDoNotSell();

}
