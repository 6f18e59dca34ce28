/*
 * Binds an OutOfCreditViewModel to a two-button panel that contains an included episode item
 * (buttonsBinding). Four observables are tracked as local fields: the video, the view model, the
 * nested binding and the view model's ObservableBoolean. Their changes set dirty bits that choose
 * which parts of executeBindings run. executeBindings passes the view model's video to the nested
 * binding and shows or hides the no-credits text from the boolean, re-registering each observable
 * as it is read. The primary button calls onRetry and the secondary button calls onDismiss through
 * two ClickListener callbacks, each only when a view model is set.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LinkProviderBindingImpl extends ButtonPanelBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Callback id 2 is attached to the primary button and leads to onRetry.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback id 1 is attached to the secondary button and leads to onDismiss.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the video changed, 0x2 the view model, 0x4 the nested binding, 0x8 the
     * visibility boolean and 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // The included layout sits inside the container at slot 1 and is stored in slot 5; three
        // more views are found by their ids into slots 4, 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[]{"view_credit_episode_item"}
            , new int[]{5}
            , new int[]{R.layout.view_credit_episode_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signedInSuccessOverlay, 4);
        sViewsWithIds.put(R.id.linkProviderTextView, 6);
        sViewsWithIds.put(R.id.noCreditsTextView, 7);
    }

    public LinkProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LinkProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable local fields, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (com.cylara.nbctvapp.databinding.CreditEpisodeItemBinding2) bindings[5]
            );
        this.primaryButton.setTag(null);
        this.browseFrame.setTag(null);
        this.container.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        mCallback2 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 2);
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so a full rebind refreshes
                // the video, the visibility and the listeners.
                mDirtyFlags = 0x10L;
        }
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel ViewModel) {
        // Slot 1 now tracks the new view model. Bit 0x2 lies in both 0x13 and 0x1a, so both the
        // video and the boolean are read again.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onViewModelChanged((com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel) object, fieldId);
            case 2 :
                return onEpisodeItemChanged((com.cylara.nbctvapp.databinding.CreditEpisodeItemBinding2) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEpisodeItemChanged(com.cylara.nbctvapp.databinding.CreditEpisodeItemBinding2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        // Example: a toggle gives flags 0x8. Then 0x8 & 0x1a passes and 0x8 & 0x13 fails, so only
        // noCreditsTextView's visibility changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel viewModel = this.viewModel;
        boolean viewModelOutOfCreditVisibleViewVISIBLEViewGONE = false;
        androidx.databinding.ObservableBoolean viewModelOutOfCreditVisible = null;
        com.cylara.logic.model.Video videoObj = null;

        // 0x1b joins the video mask 0x13 and the visibility mask 0x1a; a change to the nested
        // binding alone (0x4) skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.video
                    videoObj = viewModel.getVideo();
                }
                // Slot 0 is registered even when the video is null, so later change notifications
                // come from the current video rather than an earlier one.
                updateRegistration(0, videoObj);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.outOfCreditVisible
                    viewModelOutOfCreditVisible = viewModel.getOutOfCreditVisible();
                }
                // Slot 3 is registered before get(), so later toggles of this ObservableBoolean
                // set 0x8; a null view model or boolean leaves visibility false.
                updateRegistration(3, viewModelOutOfCreditVisible);


                if (viewModelOutOfCreditVisible != null) {
                    // read viewModel.outOfCreditVisible.get()
                    viewModelOutOfCreditVisibleViewVISIBLEViewGONE = viewModelOutOfCreditVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are attached only on a full rebind, because both callbacks are fixed
            // at construction.
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.noCreditsTextView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelOutOfCreditVisibleViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The nested binding gets the video only when the video, the view model or a full
            // rebind is dirty.
            this.buttonsBinding.setVideo(videoObj);
        }
        // Flushes the nested binding in this same pass, after its video has been set.
        executeBindingsOn(buttonsBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        switch(callbackId) {
            case 1: {
                    // The view model is read at click time; with none set, the click does nothing.
                    com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel item = viewModel;
                    boolean itemJavaLangObjectNull = false;

                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {

                        item.onDismiss();
                    }
                break;
            }
            case 2: {
                    com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel item = viewModel;
                    boolean itemJavaLangObjectNull = false;

                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {

                        item.onRetry();
                    }
                break;
            }
        }
    }
}
