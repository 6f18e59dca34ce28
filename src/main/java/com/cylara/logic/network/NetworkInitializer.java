package com.cylara.logic.network;

import android.content.Context;

/**
 * Building an instance constructs a VideoRequestManager. dispatch does no work.
 */
public class NetworkInitializer {


	public NetworkInitializer(Context context) {
		// Constructed only for its side effects.
		new VideoRequestManager(context);
	}


	public void dispatch(final Listener listener) {
	}


	public interface Listener {
	}
}
