package com.jalvilix.androidsdk.data.adobepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

/**
 * Base for the AdobePassManager classes.
 * Handles common initialization and event signaling.
 */
public abstract class AdobePassManager2
{
    /**
     * Events we need to signal the listener about.
     */
    public enum AuthEvent
    {
        EVENT_INIT_SUCCESS,
        EVENT_INIT_FAILED,
        EVENT_AUTHENTICATED,
        EVENT_NOT_AUTHENTICATED,
        EVENT_NEED_MVPD_PICKER,
        EVENT_ERROR,
        EVENT_LOGGED_OUT,
        EVENT_AUTHZ_SUCCESS,
        EVENT_AUTHZ_FAIL,
        EVENT_LIST_AUTHORIZED_PREFLIGHT,
        EVENT_NEW_METADATA,
        EVENT_NEW_AUTHN_METADATA,
        EVENT_ERROR_AUTHN_METADATA,
        EVENT_MVPD_ID,
        EVENT_SENDING_TRACKING_DATA,
        EVENT_NEED_LOGIN_ACTIVITY,
        EVENT_LOGIN_SUCCESS,
        EVENT_LOGIN_CANCELLED,
        EVENT_PASS_GUID
    }

    /**
     * Interface implemented by AdobePassManager listeners.
     */
    public interface AuthEventListener
    {
        /**
         * The AuthEventListener needs to implement this interface.
         *
         * @param event AdobePassManager event.
         * @param payload Event-specific data.
         */
        public boolean onAuthEvent(AuthEvent event, Bundle payload);
    }

    /**
     * Helper class that stores data in a WebViewClient
     */
    protected class AdobePassWebViewClient
        extends WebViewClient
    {
        WebView webView;

        /**
         * Initialize WebView variables
         * @param webView WebView for the web client
         */
        public AdobePassWebViewClient(WebView webView)
        {
            this.webView = webView;
            WebSettings webSettings = webView.getSettings();
            // JavaScript and automatic window opening are enabled for the pages this client loads.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            AnvtLog.d(logTag, "Page loaded: " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            AnvtLog.d(logTag, "Page started: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            AnvtLog.d(logTag, description);
            AnvtLog.d(logTag, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            AnvtLog.d(logTag, "Terminating due to SSL error.");
            // Cancels the load on any certificate error rather than proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            AnvtLog.e(logTag, "Loading URL: " + url);
            try
            {
                // The redirect constant is stored URL-encoded, so it is decoded before comparing
                // with the loaded URL.
                String redirectUrl = URLDecoder.decode(AccessEnabler.ADOBEPASS_REDIRECT_URL, "UTF-8");
                if(url.equals(redirectUrl))
                {
                    // Reaching the redirect URL ends the flow by destroying the WebView.
                    webView.destroy();
                    return true;
                }
            }
            catch(UnsupportedEncodingException e)
            {
                e.printStackTrace();
                // Only when decoding fails does loading fall back to the default behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Any URL other than the redirect is loaded by the WebView itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Function to handle an operation code.
     */
    protected interface OpHandler
    {
        /**
         * Handle an operation code.
         *
         * @param data Operation-specific data.
         */
        void handle(Bundle data);
    }

    /**
     * Flag cleared when this AdobePassManager is closed.
     */
    protected boolean active;

    /**
     * Flag indicating if this AdobePassManager has future events to be scheduled.
     */
    protected boolean pending;

    /**
     * AuthEventListener to which details will be posted.
     */
    protected AuthEventListener listener;

    /**
     * Reference to the current Activity or ContextView.
     */
    protected WeakReference<Context> contextRef;

    /**
     * Common tag for log entries from the AdobePassManager.
     */
    protected final String logTag = "AdobePassManager";

    /**
     * Handler that dispatches messages to the function for their "op_code".
     */
    protected final class OpCodeHandler
            extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            Bundle data = msg.getData();
            int op_code = data.getInt("op_code");

            // op_code indexes the handlers array directly, so it must be 0 to 9 in the order
            // declared below; any other value throws ArrayIndexOutOfBoundsException. A missing
            // "op_code" key reads as 0 and runs handleInit.
            handlers[op_code].handle(data);
        }
    }

    protected abstract void handleInit(Bundle msg);
    protected abstract void handleAuthentication(Bundle msg);
    protected abstract void handleAuthorization(Bundle msg);
    protected abstract void handleMetadata(Bundle msg);
    protected abstract void handleMvpdSelection(Bundle msg);
    protected abstract void handleLogout(Bundle msg);
    protected abstract void handleTracking(Bundle msg);
    protected abstract void handleLoginResult(Bundle msg);
    protected abstract void handleGuid(Bundle msg);
    protected abstract void handleError(Bundle msg);

    /**
     * Functions associated with the operation codes.
     */
    protected OpHandler handlers[] =
    {
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleInit(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleAuthentication(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleAuthorization(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleMetadata(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleMvpdSelection(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleLogout(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleTracking(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleLoginResult(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleGuid(data);
            }
        },
        new OpHandler()
        {
            @Override
            public void handle(Bundle data)
            {
                handleError(data);
            }
        }
    };

    /**
     * Constructor
     * @param context The relevant Android Context
     * @param listener AuthEventListener to receive the notifications
     */
    protected AdobePassManager2(Context context, AuthEventListener listener)
    {
        // Held weakly so that the manager does not keep an Activity alive after it is destroyed;
        // callers must allow for get() returning null.
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        active = false;
        pending = false;
    }

    /**
     * Release the current AdobePassManager reference.
     */
    public void close()
    {
        active = false;
        // Dropping the listener stops further events from reaching a closed client; code that
        // signals events must check it for null.
        listener = null;
    }
}
