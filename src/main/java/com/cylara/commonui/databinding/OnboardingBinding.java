/*
 * Binds an OnboardingViewModel to a MotionLayout screen: the title LiveData fills the title text,
 * the subtitle LiveData becomes the action button's label, and the favorites list and favorite
 * relay go to OnboardingFavoriteBinding.bindFavorites for the RecyclerView. setViewModel observes
 * the model in slot 2 and sets a dirty bit. executeBindings then reads the model, registers the
 * two LiveData values and the list in slots 0, 1 and 3, and applies only the parts whose bits are
 * set. The action button's listener is built with this binding as its callback, and onItemClick
 * calls onActionClick on whatever model is bound at that moment.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;

public class OnboardingBinding extends OnboardingBindingBase implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Both null: the layout includes no other binding layouts and needs no id-only view lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public OnboardingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root: index 0 is the MotionLayout, 1 the
        // title TextView, 2 the RecyclerView and 3 the Button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 title LiveData, 1 subtitle LiveData, 2 the
        // view model, 3 the favorites list, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The views were matched by their tags; the tags are cleared once the references are held.
        this.root0.setTag(null);
        this.list.setTag(null);
        this.titleText0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Starts with everything dirty, so the first binding pass pushes the current, possibly
        // null, model into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1f, 0x15, 0x16, 0x1c), so a
                // full invalidation re-reads all model data and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters, change handlers and executeBindings use for
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel) {
        // Slot 2 now observes the new model in place of any previous one, so its BR._all
        // notifications reach onViewModelChange.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0x15, 0x16 and 0x1c, so a new model rebinds the title, the button
            // text and the favorites, but not the click listener, which needs 0x10.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration; a true result makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 1 :
                return onSubtitleChange((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 2 :
                return onViewModelChange((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) observable, fieldId);
            case 3 :
                return onItemsChange((androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item>) observable, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (BR._all) count, which is how a LiveData value change arrives; it
     * sets 0x1, so only the title branch (mask 0x15) reruns.
     */
    private boolean onTitleChange(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Subtitle value changes set 0x2, which only mask 0x16 contains, so only the action button
     * text is refreshed.
     */
    private boolean onSubtitleChange(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the favorites list sets 0x8, matched only by mask 0x1c, so bindFavorites runs
     * again with the current relay.
     */
    private boolean onItemsChange(androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SeriesItem> viewModelFavoriteRelay = null;
        androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> viewModelItems = null;
        java.lang.String viewModelTitleGetValue = null;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGetValue = null;

        // Outer mask 0x1f covers all five bits; each inner block re-reads only the model parts
        // whose bits are set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitleData();
                    }
                // Registration runs even with a null LiveData, dropping the observer on a previous
                // model's title; a null model therefore leaves the title text null.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favoriteRelay
                        viewModelFavoriteRelay = viewModel.getFavoriteRelay();
                        // read viewModel.favorites
                        viewModelItems = viewModel.getFavorites();
                    }
                // The favorites list is observed in slot 3; the relay is read alongside it but not
                // observed.
                updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitleData();
                    }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // Example: a favorites change alone gives dirtyFlags 0x8; 0x8 & 0x1c is nonzero, so the
        // list is rebound, while 0x8 & 0x16 and 0x8 & 0x15 are zero and both texts are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.cylara.commonui.components.ui.onboarding.binding.OnboardingFavoriteBinding.bindFavorites(this.list, viewModelItems, viewModelFavoriteRelay);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so it is attached only on full invalidation; the model
            // it acts on is read when the click happens.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText0, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time; a click with no model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onActionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.favorites
        flag 4 (0x10L): null
    flag mapping end*/
}
