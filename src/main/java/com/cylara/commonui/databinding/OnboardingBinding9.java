/*
 * Binds a MotionLayout screen to an OnboardingViewModel: a RecyclerView of categories, a title
 * TextView and an action button. The view model and three of its LiveData values (section,
 * caption, label) are each watched as a local field, and a change sets that input's own dirtyFlags
 * bit: 1 section, 2 view model, 4 caption, 8 label, with 16 for full invalidation. executeBindings
 * uses mask tests so each view is refreshed only when one of its inputs changed. The button's
 * click reaches onActionClick on the view model read at click time.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.Section;

public class OnboardingBinding9 extends OnboardingBinding8 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    private @NonNull
    final MotionLayout motionLayout;
    private final @Nullable
    View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public OnboardingBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 motionLayout, 1 titleView, 2 recyclerView and 3 actionButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private boolean onLabelChanged(MutableLiveData<String> LabelLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Label changes set bit 8 and caption changes bit 4; only whole-object
                // notifications count.
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCaptionChanged(MutableLiveData<String> CaptionLiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OnboardingViewModel mViewModel) {
        // Watches the view model as local field 1; bit 2 marks it dirty and re-reads all three
        // LiveData values.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Snapshot of the field, so every read in this pass uses the same view model.
        final OnboardingViewModel mViewModel = this.mViewModel;
        ItemEventRelay<OnboardingCategoryItem> categoryRelay = null;
        LiveData<String> label = null;
        LiveData<String> caption = null;
        String labelLiveDataGetValue = null;
        Section sectionLiveDataGetValue = null;
        LiveData<Section> section = null;
        String captionLiveDataGetValue = null;

        // Mask 31 covers all five bits; when none is set, no LiveData is read at all.
        if ((dirtyFlags & 31L) != 0L) {


            // Mask 19 = 16|2|1: the section is re-read when the view model changed, the section
            // LiveData emitted or everything was invalidated. A caption change alone (flags 4)
            // skips this block.
            if ((dirtyFlags & 19L) != 0L) {

                categoryRelay = (mViewModel != null) ? mViewModel.getCategoryRelay() : null;
                // read com.cylara.data.model.api.bff.Section
                section = (mViewModel != null) ? mViewModel.getSection() : null;
                // Watching the current section LiveData as local field 0 makes each new value call
                // onDataChanged, which sets bit 1.
                updateLiveDataRegistration(0, section);
                if (section != null) {
                    // read com.cylara.data.model.api.bff.Section.getValue()
                    sectionLiveDataGetValue = section.getValue();
                }
            }
            // Mask 22 = 16|4|2: the caption is re-read only for a caption emission, a new view
            // model or invalidation.
            if ((dirtyFlags & 22L) != 0L) {

                // read viewModel.Caption
                caption = (mViewModel != null) ? mViewModel.getCaption() : null;
                updateLiveDataRegistration(2, caption);
                if (caption != null) {
                    // read viewModel.Caption.getValue()
                    captionLiveDataGetValue = caption.getValue();
                }
            }
            // Mask 26 = 16|8|2: the same rule for the label, which becomes the button text.
            if ((dirtyFlags & 26L) != 0L) {

                // read viewModel.Label
                label = (mViewModel != null) ? mViewModel.getLabel() : null;
                updateLiveDataRegistration(3, label);
                if (label != null) {
                    // read viewModel.Label.getValue()
                    labelLiveDataGetValue = label.getValue();
                }
            }
        }
        if ((dirtyFlags & 19L) != 0L) {
            // The section and relay are null when there is no view model or no section value, and
            // are passed to bindCategories as they are.
            com.cylara.commonui.components.ui.onboarding.binding.OnboardingCategoryBinding.bindCategories(this.recyclerView, sectionLiveDataGetValue, categoryRelay);
        }
        if ((dirtyFlags & 26L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, labelLiveDataGetValue);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Mask 16 alone, so the listener is set only after a full invalidation.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 22L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, captionLiveDataGetValue);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which replaces all pending bits but still passes every mask in
            // executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        switch (localFieldId) {
            // Each case casts to the type registered under that id: 0 section, 1 view model, 2
            // caption, 3 label.
            case 0:
                return onDataChanged((MutableLiveData<Section>) object,
                        fieldId);
            case 1:
                return onViewModelChanged((OnboardingViewModel) object,
                        fieldId);
            case 2:
                return onCaptionChanged((MutableLiveData<String>) object,
                        fieldId);
            case 3:
                return onLabelChanged((MutableLiveData<String>) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private OnboardingBinding9(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four registrations above; the superclass gets recyclerView
        // from slot 2, actionButton from 3 and titleView from 1.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.motionLayout = (MotionLayout) bindings[0];
        this.motionLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Runs after the listener is built, so the first pass attaches it.
        invalidateAll();
    }

    private boolean onDataChanged(MutableLiveData<Section> DataLiveData, int fieldId) {
        // Only a whole-object change on the section LiveData sets bit 1.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(OnboardingViewModel mViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Read at click time, so the latest view model is used; with no view model the click does
        // nothing.
        final OnboardingViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            mViewModel.onActionClick();
        }
    }
}
