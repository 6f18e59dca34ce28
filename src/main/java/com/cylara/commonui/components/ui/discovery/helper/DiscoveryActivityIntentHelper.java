package com.cylara.commonui.components.ui.discovery.helper;

import android.content.Context;
import android.content.Intent;

import com.cylara.data.model.api.bff.Item;

import java.util.ArrayList;

/**
 * Builds the intent that opens the discovery screen on the story items, starting at the clicked
 * one. The screen is reached by its action within this app's package.
 */
public class DiscoveryActivityIntentHelper {
    public static final String ACTION_DISCOVERY = "com.cylara.commonui.action.DISCOVERY";
    public static final String EXTRA_ITEMS = "discovery_items";
    public static final String EXTRA_POSITION = "discovery_position";

    public static Intent createIntent(Context context, ArrayList<Item> items, int position) {
        Intent intent = new Intent(ACTION_DISCOVERY);
        // Resolves only within this app, so another app declaring the same action is never chosen.
        intent.setPackage(context.getPackageName());
        // ArrayList binds to the Serializable overload, so the items must be serializable; a long
        // list also adds to the intent's size.
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }
}
