/*
 * Binds an onboarding screen's MotionLayout root to an OnboardingViewModel. The title LiveData
 * feeds titleView, the subtitle LiveData feeds the action button's text, and the items list with
 * its event relay goes to the RecyclerView through bindFavorites. Button clicks go back to
 * onActionButtonClick. Change notifications arrive in onFieldChange and set bits in mDirtyFlags
 * under the object lock. requestRebind then schedules executeBindings, which takes the bits and
 * updates only the views whose masks match. Until setViewModel or setVariable supplies a model,
 * every view binds to null.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.BR;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.commonui.adapters.ItemEventRelay;

public class OnboardingBindingImpl extends OnboardingBinding2 implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Both tables are null because this layout has no included layouts and no views looked up by
     * id. mapBindings finds its four views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * mapBindings fills a four-slot array from the tagged views. As the casts below show, index 0
     * is the root MotionLayout, 1 the title, 2 the RecyclerView and 3 the button.
     */
    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives the observer slots 0 to 3 that onFieldChange handles:
        // title, subtitle, view model and items.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings, so it
                // forces every view to bind, including the click listener, which only 0x10
                // triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Returns false for any id other than viewModel, so a caller can tell the variable is not
        // part of this layout.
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
        // Observes the new model in slot 2, which replaces any earlier registration, so its
        // notifications return through onFieldChange case 2. Bit 0x4 appears in the title,
        // subtitle and list masks, so all three rebind.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler. An unknown slot returns false, meaning nothing
        // needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) object, fieldId);
            case 3 :
                return onChangeItems((androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty. A notification for any
        // other property id returns false and triggers no rebind. The other handlers follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 appears only in mask 0x1c, so a change to the list rebinds the
                    // RecyclerView alone and leaves both texts alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewData = null;
        OnboardingViewModel viewModel = this.viewModel;
        LiveData viewModelTitle = null;

        java.lang.String actionButtonViewData = null;
        ItemEventRelay<SeriesItem> viewModelItemEventsRelay = null;
        LiveData viewModelSubtitle = null;
        ObservableArrayList<Item> viewModelItems = null;

        // 0x1f covers all five bits. Every local keeps its null default when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10, 0x4 and 0x1: a full invalidation, a new view model, or a title change.
            if ((dirtyFlags & 0x15L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.Title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Passing null when there is no model removes the observer from the previous
                    // title LiveData.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.Title.getValue()
                        titleViewData = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            // 0x1c is 0x10, 0x4 and 0x8. The relay and the list are read together because
            // bindFavorites needs both.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if(viewModel != null) {
                        // read viewModel.ItemEventsRelay
                        viewModelItemEventsRelay = viewModel.getItemEventsRelay();
                        // read viewModel.Items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registers the list in slot 3 so that its change notifications reach
                    // onChangeItems.
                    updateRegistration(3, viewModelItems);
            }
            // 0x16 is 0x10, 0x4 and 0x2. The subtitle's value becomes the action button's text.
            if ((dirtyFlags & 0x16L) != 0) {
                if(viewModel != null) {
                        // read viewModel.Subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.Subtitle.getValue()
                    actionButtonViewData = (java.lang.String) viewModelSubtitle.getValue();
                }

            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Either argument can be null when no view model is set.
                com.cylara.commonui.components.ui.onboarding.binding.OnboardingFavoriteBinding.bindFavorites(this.recyclerView, viewModelItems, viewModelItemEventsRelay);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonViewData);
        }
        // Only invalidateAll sets 0x10, so the listener is attached once per full invalidation and
        // not on ordinary changes.
        if ((dirtyFlags & 0x10L) != 0) {

                this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewData);
        }
    }
    /**
     * Ignores both the index and the clicked view. The view model is read once into a local and
     * checked for null, so a click with no model does nothing.
     */
    @Override
    public final void onItemClick(int index, android.view.View clickView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onActionButtonClick();
        }
    }
}
