/*
 * Declares the abstract binding for an out-of-credit screen. It keeps the left and right layouts
 * as public views and holds three bindable inputs: a video and two OutOfCreditVodViewModel
 * references, viewModel and tileHandler. Concrete subclasses implement the three setters and
 * decide how these values reach the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel;
import com.cylara.logic.model.Video;

public abstract class OutOfCreditFragmentBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel viewModel;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @Bindable
    protected Video video;
    @Bindable
    protected OutOfCreditVodViewModel tileHandler;

    /**
     * Of the seven views passed in, only leftLayout and rightLayout are kept as fields;
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected OutOfCreditFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                         CardView backgroundContainer,
                                         CardView backgroundContainerLeft,
                                         LinearLayout contentLayout,
                                         LinearLayout leftLayout,
                                         ImageView leftLogo, ImageView logo,
                                         LinearLayout rightLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setVideo(@Nullable Video video);

    public abstract void setTileHandler(@Nullable OutOfCreditVodViewModel tileHandler);

    /**
     * Separate from setTileHandler even though both take the same view model type, so each sets
     * its own field.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel ViewModel);
}
