package com.cylara.nbctvapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.commonui.deeplink.DeepLinkManager;

/**
 * Launcher and deep-link entry (MAIN/LEANBACK_LAUNCHER and VIEW). It stays at the root of the task
 * without a view, so the app-exit path can restart it with CLEAR_TOP and the "exit" extra, which
 * finishes it and with it the task. A link's data goes to DeepLinkManager; a plain launch opens the
 * splash screen.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        route(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this link rather than the one that started the
        // activity.
        setIntent(intent);
        route(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the first screen above this one leaves the app.
        finish();
    }

    private void route(Intent intent) {
        // This is checked first so that an exit intent finishes without opening the splash screen
        // again.
        if (intent.getBooleanExtra("exit", false)) {
            finish();
            return;
        }
        if (DeepLinkManager.hasData(intent)) {
            DeepLinkManager.getInstance().handleIntent(intent, this);
        } else {
            Intent splash = new Intent(this, SplashScreen.class);
            // getExtras is null when there are none. Otherwise the launch extras carry over to the
            // splash screen.
            if (intent.getExtras() != null) {
                splash.putExtras(intent.getExtras());
            }
            startActivity(splash);
        }
    }
}
