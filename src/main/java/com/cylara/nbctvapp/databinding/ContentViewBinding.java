/*
 * Abstract binding for a constraint-layout screen that nests two included layouts, a card grid and
 * a card, beside a BrowseFrameLayout, and binds them against a CaptionPreviewViewModel supplied
 * through setViewModel.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

public abstract class ContentViewBinding extends ViewDataBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardGridBinding cardGrid;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final AbstractCardBinding cardBinding;

    @Bindable
    protected CaptionPreviewViewModel viewModel;

    protected ContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , final ConstraintLayout rootLayout, final CardGridBinding cardGrid, final BrowseFrameLayout browseFrame, final AbstractCardBinding cardBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.cardGrid = cardGrid;
        // Registers the included grid binding as contained by this one, so its pending bindings
        // are driven from this parent; the card binding below is linked the same way.
        setContainedBinding(this.cardGrid);
        this.browseFrame = browseFrame;
        this.cardBinding = cardBinding;
        setContainedBinding(this.cardBinding);
    }

    /**
     * Concrete subclasses implement this; the parameter may be null.
     */
    public abstract void setViewModel(@Nullable CaptionPreviewViewModel ViewModel);

}
