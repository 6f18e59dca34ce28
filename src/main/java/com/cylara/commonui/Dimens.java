package com.cylara.commonui;

/**
 * Plain size numbers the bindings pass to their adapters.
 */
public final class Dimens {
    /** The height part of the 16:9 aspect ratio. */
    public static final int HEIGHT_NINE = 9;
}
