/*
 * Abstract binding for a video tile with a brand logo, an image, a progress bar and three text
 * lines, bound from a CaptionPreviewViewModel and a VideoTile that concrete subclasses receive
 * through setViewModel and setItem.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

public abstract class ProgressItemBinding extends ViewDataBinding  {

    @NonNull
    public final BrandLogoBinding3 brandLogo;
    @NonNull
    public final ImageView tileImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    @Bindable
    protected CaptionPreviewViewModel viewModel;
    @Bindable
    protected VideoTile item;

    protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final BrandLogoBinding3 brandLogo, final TextView durationText, final View durationBackground
        , final ImageView tileImage, final ImageView captionButton, final ProgressBar progressBar
        , final TextView titleText, final TextView subtitleText, final TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.brandLogo = brandLogo;
        // Links the included brand logo binding to this parent, so its pending bindings run along
        // with this one's.
        setContainedBinding(this.brandLogo);
        this.tileImage = tileImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable CaptionPreviewViewModel ViewModel);

    /**
     * Both setters accept null; the concrete subclass decides how an absent tile or model is
     * shown.
     */
    public abstract void setItem(@Nullable VideoTile Item);

}
