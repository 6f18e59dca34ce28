package com.cylara.commonui.components.ui.authentication.helper;

/**
 * State of the sign-in screen's toolbar: its title and whether it shows the back arrow.
 */
public class AuthToolbarState {

    private String title;
    private boolean showBack;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowBack() {
        return showBack;
    }

    /** No earlier screen to go back to. */
    public boolean isHistoryEmpty() {
        return !isShowBack();
    }
}
