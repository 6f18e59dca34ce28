/*
 * Abstract data binding base for a browse screen layout. It exposes the leanback browse frame as a
 * public view field and declares a bindable caption-settings view model whose setter is left to
 * subclasses. The constructor forwards the root and observed-field count to ViewDataBinding.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel;

public abstract class BrowseBinding2 extends ViewDataBinding {

    @NonNull
    public final BrowseFrameLayout browseFrame;
    @Bindable
    protected CaptionSettingsViewModel viewModel;

    protected BrowseBinding2(Object bindingComponent, View root, int localFieldCount
            , BrowseFrameLayout browsFrame
            , ImageView providerLogo
            , TextView lockText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.browseFrame = browsFrame;
    }

    public abstract void setViewModel(@Nullable CaptionSettingsViewModel viewModel);
}
