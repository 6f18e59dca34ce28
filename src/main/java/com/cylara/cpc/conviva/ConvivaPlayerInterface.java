package com.cylara.cpc.conviva;

import android.util.Log;

import com.conviva.api.g_2;
import com.conviva.api.h.c_2;
import com.cylara.cpc.core.config.CloudpathConviva;

/**
 * Adapter through which the library's state manager reads player metrics; the metric getters all
 * report fixed zeros, so only logging and registration do real work.
 */
public class ConvivaPlayerInterface implements com.conviva.api.h.a_2
{
	/**
	 * Static, so every instance shares one manager and a later construction or cleanup() replaces
	 * or clears it for all.
	 */
	private static c_2 mStateManager = null;
	
	public ConvivaPlayerInterface(c_2 aStateManager, CloudpathConviva config) throws Exception
    {
        // A null manager leaves the object unregistered and keeps any previously stored manager.
        if (aStateManager == null)
        {
            return;
        }
    	
    	mStateManager = aStateManager;
    	
        mStateManager.b("4.10.71.2");
        mStateManager.a(config.getPlayerName());
        // Registers this object only after the version and player name are set on the manager.
        mStateManager.a(this);

    }
	
	public void Log(String log, g_2.a_2 aLevel) {
		switch (aLevel) {
		case DEBUG:
			Log.d("ConvivaPlayerInterface", log);
			break;
		case INFO:
			Log.i("ConvivaPlayerInterface", log);
			break;
		case WARNING:
			Log.w("ConvivaPlayerInterface", log);
			break;
		case ERROR:
			Log.e("ConvivaPlayerInterface", log);
			break;
		}
	}
	
	void cleanup()
    {
        Log("ConvivaPlayerInterface.Cleanup()", g_2.a_2.DEBUG);
        mStateManager = null;
    }
	
	@Override
	public int getBufferLength() {
		return 0;
	}

	@Override
	public void getCDNServerIP() {

	}

	@Override
	public int getFrameRate() {
		return 0;
	}

	@Override
	public long getPHT() {
		return 0;
	}

	public double getSignalStrength() {
		return 0;
	}

}
