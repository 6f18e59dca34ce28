/*
 * Navigation contract for show details, adding a back step to Navigator.
 */
package com.cylara.commonui.components.ui.showdetails.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface ShowDetailsRouter extends Navigator {

    void navigateBack();
}
