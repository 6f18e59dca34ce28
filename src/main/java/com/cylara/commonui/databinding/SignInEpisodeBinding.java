/*
 * Abstract binding base for a sign-in episode layout that holds one bindable Video for its views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class SignInEpisodeBinding extends ViewDataBinding {
    @Bindable
    protected Video video;

    protected SignInEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract; the extending binding decides how the video reaches the views, and null is
     * accepted.
     */
    public abstract void setVideo(@Nullable Video video);
}
