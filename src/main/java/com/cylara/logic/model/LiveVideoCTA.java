package com.cylara.logic.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.BR;

/**
 * The call to action shown over a live stream: text, logo and the link it opens.
 */
public class LiveVideoCTA extends BaseObservable {
    @SerializedName("text")
    private String text;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("link")
    private String link;

    /**
     * Transient fields are never read from the JSON. visible starts true, and context stays null
     * until setContext.
     */
    private transient boolean visible = true;
    private transient Context context;

    @Bindable
    public String getText() { return text; }

    @Bindable
    public String getLogoUrl() { return logoUrl; }

    @Bindable
    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Opens the link in whatever handles it; nothing happens without a link or context. */
    public void goToLink() {
        if (context == null || link == null || link.isEmpty()) {
            return;
        }
        // Uri.parse does not check the link. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
