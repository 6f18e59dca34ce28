/*
 * Search navigator whose behaviour comes entirely from NavigatorImpl, adding nothing.
 */
package com.cylara.commonui.components.ui.search.router;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class SearchRouterImpl extends NavigatorImpl implements SearchRouter {

}
