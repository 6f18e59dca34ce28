/*
 * Analytics hooks the About presenter calls when a policy link is opened: a click event and a page
 * load.
 */
package com.cylara.nbctvapp.settings.cache;

import com.cylara.commonui.base.BaseComponent;

public interface PolicyNavigator extends BaseComponent {

    void openPolicy(String pageTitle, String channel);

    void openPolicyInApp(String link, String section);

}
