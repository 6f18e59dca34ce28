/*
 * Binds an ErrorState model onto a framed error panel: the panel's visibility, title, subtitle and
 * retry button visibility, plus a divider and caption shown by app language. Setting the model, or
 * a property change reported by it, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them and refreshes only the views
 * whose mask matches. The retry button's IndexedClickListener calls back into onItemClick, which
 * forwards to the model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.config.AppConfig;

public class ErrorStateBinding2 extends com.cylara.commonui.databinding.BaseErrorStateBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView captionView;
    @NonNull
    private final android.widget.Button retryButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    /**
     * Pending-work bits: 0x1 state, 0x2 model replaced, 0x4 visible, 0x8 title, 0x10 subtitle,
     * 0x20 retryVisible, 0x40 full refresh from invalidateAll. Starting at -1 leaves every bit
     * dirty until the first pass.
     */
    private long dirtyFlags = -1;

    public void setState(@Nullable com.cylara.commonui.player.VideoContainerViewModel State) {
    }
    @Override

    public void setModel(@Nullable com.cylara.logic.model.ErrorState Model) {
        // Registering under local id 1 routes the model's property notifications to onFieldChange
        // case 1 and from there to onModelChanged.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            // 0x2 is part of every model mask (0x46, 0x4a, 0x52, 0x62), so a new model refreshes
            // all four model-driven views, but not the divider, caption or click listener, which
            // need 0x40.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public ErrorStateBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects six views into an array indexed 0 to 5, matching
        // the casts in the private constructor; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ErrorStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves registration ids 0 and 1, the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.captionView = (android.widget.TextView) bindings[4];
        this.captionView.setTag(null);
        this.retryButton = (android.widget.Button) bindings[5];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);

        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 is 0x40, which lies inside every mask in
            // executeBindings, so all views refresh, including the language check that no other
            // bit triggers.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding the change affects this binding so a rebind is
        // requested; unknown ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((com.cylara.commonui.player.VideoContainerViewModel) object, fieldId);
            case 1 :
                return onModelChanged((com.cylara.logic.model.ErrorState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel goes to setState and BR.model to setModel; any other id returns false so
        // the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setState((com.cylara.commonui.player.VideoContainerViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.cylara.logic.model.ErrorState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes arriving during the pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        boolean modelVisible = false;
        boolean modelRetryVisible = false;
        com.cylara.logic.model.ErrorState model = this.model;

        // 0x7e covers bits 0x2 to 0x40; a pass triggered only by 0x1 reads nothing from the model.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Each read's mask is its own bit plus 0x2 and 0x40; e.g. a title change sets 0x8,
            // which matches only 0x4a, so only getTitle() is called and only titleView is updated.
            // A null model gives null text and false flags.
            if ((dirtyFlags & 0x52L) != 0) {
                // read model.subtitle
                modelSubtitle = (model != null) ? model.getSubtitle() : null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                // read model.retryVisible
                modelRetryVisible = (model != null) ? model.isRetryVisible() : false;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                // read model.visible
                modelVisible = (model != null) ? model.isVisible() : false;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // read model.title
                modelTitle = (model != null) ? model.getTitle() : null;
            }
        }

        if ((dirtyFlags & 0x46L) != 0) {

            // A null model reaches here as false.
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(modelVisible));
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
        }
        // Only 0x40 reaches this block, so the language is read on the first pass and after
        // invalidateAll; a language change by itself does not update divider or caption.
        if ((dirtyFlags & 0x40L) != 0) {

            // divider and caption are visible only when the app language is "es"
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(AppConfig.getInstance().getLanguage().equals("es")));
            this.captionView.setVisibility(BooleanConversionAdapters.booleanToVisibility(AppConfig.getInstance().getLanguage().equals("es")));
            // The listener is attached on full refreshes only and stays set between passes.
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.retryButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(modelRetryVisible));
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.cylara.logic.model.ErrorState model = this.model;

        // A click while no model is set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onRetryClick();
        }
    }
    /**
     * Only a whole-object notification marks 0x1; individual properties of the state object are
     * not tracked.
     */
    private boolean onStateChanged(com.cylara.commonui.player.VideoContainerViewModel State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each ErrorState property id maps to its own bit so executeBindings re-reads just that value;
     * unlisted property ids return false and cause no rebind.
     */
    private boolean onModelChanged(com.cylara.logic.model.ErrorState Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.retryVisible) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value in errorState without setting any dirty bit or requesting a rebind.
     */
    public void setErrorState(@androidx.annotation.Nullable com.cylara.logic.model.ErrorState ErrorState) {
        this.errorState = ErrorState;
    }
}
