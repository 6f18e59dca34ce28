// Stand-in for Amazon Device Messaging (com.amazon.device.messaging, vendor jar): device registration. ADM exists only on Amazon
// devices; this build runs without it, so isSupported() is false and no id is ever issued.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {
    private final Context context;

    public ADM(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        return false;
    }

    public String getRegistrationId() {
        return null;
    }

    public void startRegister() {
        throw new IllegalStateException("ADM is not supported on this device");
    }
}
