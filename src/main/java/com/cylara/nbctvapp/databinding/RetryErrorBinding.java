/*
 * Binds an ErrorState and a VideoContainerViewModel handler to an error panel made of a container,
 * a title, a subtitle, a language divider and label, and the retry button inherited from the base
 * class. The setters store a value, register it for property-change callbacks and set a dirty bit,
 * and onFieldChange sets narrower bits when a single ErrorState property changes. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose masks match. The
 * handler reaches no view and is read only when the retry button is clicked.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RetryErrorBinding extends BaseErrorBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout errorContainer;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final View languageDividerView;
    @NonNull
    private final TextView languageTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * mapBindings fills a six-slot array: indexes 0 to 4 hold the views kept here, and index 5
     * holds the retry button that is passed up to the base.
     */
    public RetryErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RetryErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for the handler and slot 1 for the error
        // state.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            );
        this.errorContainer = (android.widget.FrameLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.languageDividerView = (android.view.View) bindings[3];
        this.languageDividerView.setTag(null);
        this.languageTextView = (android.widget.TextView) bindings[4];
        this.languageTextView.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; this call replaces that
        // value with 0x40 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value rather than OR-ing it in is enough, because every update
                // block in executeBindings tests 0x40. A full pass therefore runs, including the
                // language views and the click listener, which only this bit reaches.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, even the handler bit 0x1 that no update block reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for id 75 or 212 fails the cast with a ClassCastException; any
        // other id returns false and changes nothing.
        if (75 == variableId) {
            setHandler((com.cylara.commonui.player.VideoContainerViewModel) variable);
        }
        else if (212 == variableId) {
            setErrorState((com.cylara.logic.model.ErrorState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.cylara.commonui.player.VideoContainerViewModel Handler) {
        // Slot 0 registers the handler for change callbacks. No mask in executeBindings contains
        // its bit 0x1, so replacing the handler only changes what a later retry click calls.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setErrorState(@Nullable com.cylara.logic.model.ErrorState ErrorState) {
        // Bit 0x2 is in every ErrorState mask, so a new object rereads all four properties. With
        // null, each read is skipped and the views get false visibility flags and null texts.
        updateRegistration(1, ErrorState);
        this.mErrorState = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHandlerChanged((com.cylara.commonui.player.VideoContainerViewModel) object, fieldId);
            case 1 :
                return onErrorStateChanged((com.cylara.logic.model.ErrorState) object, fieldId);
        }
        return false;
    }
    private boolean onHandlerChanged(com.cylara.commonui.player.VideoContainerViewModel Handler, int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorStateChanged(com.cylara.logic.model.ErrorState ErrorState, int fieldId) {
        // Each recognised fieldId sets one bit that a single update block reads; for example, 193
        // sets 0x4, which only the 0x46 mask tests, so only the container visibility is
        // recomputed. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleErrorState = null;
        com.cylara.logic.model.ErrorState errorState = mErrorState;
        boolean retryVisibleErrorState = false;
        boolean visibleErrorState = false;
        java.lang.String titleErrorState = null;

        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x46L) != 0) {
                    if (errorState != null) {
                        // read errorState.visible
                        visibleErrorState = errorState.isVisible();
                    }
            }


            if ((dirtyFlags & 0x52L) != 0) {
                if (errorState != null) {
                    // read errorState.subtitle
                    subtitleErrorState = errorState.getSubtitle();
                }
            }


            if ((dirtyFlags & 0x62L) != 0) {
                if (errorState != null) {
                    // read errorState.retryVisible
                    retryVisibleErrorState = errorState.isRetryVisible();
                }
            }


            if ((dirtyFlags & 0x4aL) != 0) {
                    if (errorState != null) {
                        // read errorState.title
                        titleErrorState = errorState.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {

            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setVisibilityWithFocusId(this.errorContainer, visibleErrorState, 0, 0, false);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleErrorState);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleErrorState);
        }
        // Only bit 0x40 reaches this block, so the language check and the listener attach run at
        // construction and after invalidateAll; a later change to the language code is not seen
        // until then.
        if ((dirtyFlags & 0x40L) != 0) {

            // the language views are shown only when the app language is Spanish
            this.languageDividerView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(com.cylara.logic.config.AppConfig.getInstance().getLanguageCode().equals("es")));
            this.languageTextView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(com.cylara.logic.config.AppConfig.getInstance().getLanguageCode().equals("es")));
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.retryButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(retryVisibleErrorState));
        }
    }

    /* Listeners */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.cylara.commonui.player.VideoContainerViewModel handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click does nothing, and sourceId is not examined.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.reloadPlayer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): errorState
        flag 2 (0x4L): errorState.visible
        flag 3 (0x8L): errorState.title
        flag 4 (0x10L): errorState.subtitle
        flag 5 (0x20L): errorState.retryVisible
        flag 6 (0x40L): null
    flag mapping end*/
}
