package com.cylara.commonui;

/**
 * Style ids used by the shared UI code; each is the R.style id of the same name.
 */
public final class StyleRes {
    /**
     * These are style resource ids, to be passed wherever a theme or style id is expected.
     */
    public static final int NBCAlertDialogLight = R.style.NBCAlertDialogLight;
    public static final int Theme_CastControlPanel = R.style.Theme_CastControlPanel;
    public static final int Widget_Design_TabLayout = R.style.Widget_Design_TabLayout;

    private StyleRes() {
    }
}
