/*
 * A NavigatorImpl that implements ShowsContract and adds no behaviour.
 */
package com.cylara.nbctvapp.shows.contract;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class ShowsContractImpl extends NavigatorImpl implements ShowsContract {

}
