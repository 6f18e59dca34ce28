/*
 * Holds two named integer identifiers; the second gets its value in the static block, so it is not
 * a compile-time constant.
 */
package com.cylara.commonui;

public final class DrawableRes2 {
    public static final int brand_logo_scrim_gradient = 2131689473;
    public static final int ic_notification;

    static {
        ic_notification = 2131689476;
    }
}
