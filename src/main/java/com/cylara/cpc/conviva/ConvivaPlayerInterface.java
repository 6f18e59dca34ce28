/*
 * Connects a Conviva PlayerStateManager to this player. The constructor stores the manager in a
 * static field, sets the player version and the configured player name on it, and registers this
 * object as its client-measure callback. Log sends SDK messages to logcat by level, and cleanup
 * clears the stored manager. The measurement getters return zero or do nothing.
 */
package com.cylara.cpc.conviva;

import android.util.Log;

import com.conviva.api.SystemSettings;
import com.conviva.api.player.IClientMeasureInterface;
import com.conviva.api.player.PlayerStateManager;
import com.cylara.cpc.core.config.CloudpathConviva;

public class ConvivaPlayerInterface implements IClientMeasureInterface
{
	/**
	 * This field is static, so a newer instance replaces it, and cleanup on any instance clears it
	 * for all of them.
	 */
	private static PlayerStateManager mStateManager = null;
	
	public ConvivaPlayerInterface(PlayerStateManager aStateManager, CloudpathConviva config) throws Exception
    {
        // With a null manager, the constructor registers nothing and leaves the shared field
        // unchanged.
        if (aStateManager == null)
        {
            return;
        }
    	
    	mStateManager = aStateManager;
    	
        mStateManager.setPlayerVersion("4.10.71.2");
        mStateManager.setPlayerType(config.getPlayerName());
        mStateManager.setClientMeasureInterface(this);

    }
	
	public void Log(String log, SystemSettings.LogLevel aLevel) {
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
	
	/**
	 * This method is package-private and does not unregister the callback from the manager.
	 */
	void cleanup()
    {
        Log("ConvivaPlayerInterface.Cleanup()", SystemSettings.LogLevel.DEBUG);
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
