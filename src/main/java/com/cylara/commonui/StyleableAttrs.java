/*
 * Re-exports selected R.styleable attribute arrays and their attribute indexes as constants. Each
 * int index only has meaning with the array it is named after: TabLayout_tabIndicatorHeight is a
 * position within the TabLayout array, so the two must be used together when reading styled
 * attributes.
 */
package com.cylara.commonui;

/**
 * Attribute sets (and their indexes) read by the shared UI widgets; each is the R.styleable entry
 * of the same name.
 */
public final class StyleableAttrs {
    /**
     * Values are copied from R when the class initialises, so they follow whatever the resource
     * build generates.
     */
    public static final int[] RatioLayout = R.styleable.RatioLayout;
    public static final int RatioLayout_ratio = R.styleable.RatioLayout_ratio;
    public static final int[] TabLayout = R.styleable.TabLayout;
    public static final int TabLayout_tabIndicatorHeight = R.styleable.TabLayout_tabIndicatorHeight;
    public static final int[] ThreeDotLoadingView = R.styleable.ThreeDotLoadingView;
    public static final int ThreeDotLoadingView_duration = R.styleable.ThreeDotLoadingView_duration;
    public static final int ThreeDotLoadingView_minViewHeight = R.styleable.ThreeDotLoadingView_minViewHeight;
    public static final int ThreeDotLoadingView_minViewWidth = R.styleable.ThreeDotLoadingView_minViewWidth;
    public static final int ThreeDotLoadingView_shadow = R.styleable.ThreeDotLoadingView_shadow;
    public static final int[] TrickPlayView = R.styleable.TrickPlayView;
    public static final int TrickPlayView_layout = R.styleable.TrickPlayView_layout;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private StyleableAttrs() {
    }
}
