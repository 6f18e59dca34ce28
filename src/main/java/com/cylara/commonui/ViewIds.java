package com.cylara.commonui;

/**
 * View ids under the names the bindings look up; each is the R.id id of the same name.
 */
public final class ViewIds {
    /**
     * These read the R.id fields, so removing or renaming an id in the layouts breaks these lines
     * at compile time.
     */
    public static final int cardOtherWayOutOfCredit = R.id.cardOtherWayOutOfCredit;
    public static final int cardProviderOutOfCredit = R.id.cardProviderOutOfCredit;
    public static final int footerContainer = R.id.footerContainer;
    public static final int imageKeyOutCredit = R.id.imageKeyOutCredit;
    public static final int imageKeyOutCredit2 = R.id.imageKeyOutCredit2;
    public static final int slidingTabLayout = R.id.slidingTabLayout;
}
