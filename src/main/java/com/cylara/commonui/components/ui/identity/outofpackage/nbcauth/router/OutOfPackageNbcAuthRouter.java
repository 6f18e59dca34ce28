/*
 * Defines the login screen's navigation: finishing with a result, starting authentication for a
 * video, and opening the provider URL for out-of-package data.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.logic.model.Video;

public interface OutOfPackageNbcAuthRouter extends Navigator {

    void dismiss();

    void startAuthentication(Video video);

    void cancel();

    void openOutOfPackage(OutOfPackageData data);

}   // END OF CLASS.
