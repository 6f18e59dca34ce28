/*
 * Observable value for the sign-in and sign-up screens. buildAuthMessage picks the localized title
 * and text for a failure kind and whether to offer a retry. All fields are final and set once in
 * the constructor, so the @Bindable getters never change after binding.
 */
package com.cylara.logic.model;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.R;

/**
 * A message shown on the sign-in/sign-up screens after an account request fails: its kind, title,
 * text and whether trying again can help.
 */
public class AuthMessage extends BaseObservable {

    public enum AuthMessageType {
        UNAUTHORIZED,
        BAD_REQUEST,
        CONFLICT,
        CONNECTION_FAILED
    }

    private final AuthMessageType authType;
    private final String title;
    private final String message;
    private final boolean tryAgainAvailable;

    public AuthMessage(AuthMessageType authType, String title, String message, boolean tryAgainAvailable) {
        this.authType = authType;
        this.title = title;
        this.message = message;
        this.tryAgainAvailable = tryAgainAvailable;
    }

    /** The message of the given kind, with its texts from the resources. */
    public static AuthMessage buildAuthMessage(Context context, AuthMessageType type) {
        // Switching on a null type throws NullPointerException. The default branch serves
        // CONNECTION_FAILED and any kind without its own case.
        switch (type) {
            case UNAUTHORIZED:
                return new AuthMessage(type, context.getString(R.string.auth_message_unauthorized_title),
                        context.getString(R.string.auth_message_unauthorized), true);
            case BAD_REQUEST:
                return new AuthMessage(type, context.getString(R.string.auth_message_bad_request_title),
                        context.getString(R.string.auth_message_bad_request), true);
            case CONFLICT:
                // CONFLICT is the only kind built with retry switched off, since sending the same
                // request again would meet the same conflict.
                return new AuthMessage(type, context.getString(R.string.auth_message_conflict_title),
                        context.getString(R.string.auth_message_conflict), false);
            default:
                return new AuthMessage(type, context.getString(R.string.auth_message_connection_failed_title),
                        context.getString(R.string.auth_message_connection_failed), true);
        }
    }

    @Bindable
    public AuthMessageType getAuthType() { return authType; }

    @Bindable
    public String getTitle() { return title; }

    @Bindable
    public String getMessage() { return message; }

    public boolean isTryAgainAvailable() { return tryAgainAvailable; }
}
