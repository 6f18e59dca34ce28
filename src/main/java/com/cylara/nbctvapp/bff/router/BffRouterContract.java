/*
 * Names the navigator type this screen injects; it adds nothing to Navigator.
 */
package com.cylara.nbctvapp.bff.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface BffRouterContract extends Navigator {
}
