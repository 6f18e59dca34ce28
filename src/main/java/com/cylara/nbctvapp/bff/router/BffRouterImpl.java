/*
 * Provides the screen's router by reusing NavigatorImpl unchanged.
 */
package com.cylara.nbctvapp.bff.router;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class BffRouterImpl extends NavigatorImpl implements BffRouterContract {

}
