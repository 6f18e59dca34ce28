/*
 * A Navigator type used for the shows screen; it adds no members.
 */
package com.cylara.nbctvapp.shows.contract;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface ShowsContract extends Navigator {

}
