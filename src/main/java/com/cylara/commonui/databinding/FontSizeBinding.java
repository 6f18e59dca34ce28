/*
 * Binds a caption font-size chooser: a title and three radio buttons whose checked states come
 * from a CaptionStyleViewModel and whose clicks write a size back to it. setViewModel, or a
 * whole-object notification from the view model, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits, sets the static texts and click
 * listeners only on 0x2, and recomputes all three checked states on either bit. The click
 * listeners are IndexedClickListener instances built with this binding and indexes 1 to 3, the
 * same numbers onItemClick switches on.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class FontSizeBinding extends AbstractViewModelBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views, so mapBindings fills all 5 slots from the
        // layout's binding markers.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.RadioButton smallButton;
    @NonNull
    private final android.widget.RadioButton mediumButton;
    @NonNull
    private final android.widget.RadioButton largeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mediumClickListener;
    @Nullable
    private final android.view.View.OnClickListener largeClickListener;
    @Nullable
    private final android.view.View.OnClickListener smallClickListener;

    public FontSizeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FontSizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.smallButton = (android.widget.RadioButton) bindings[2];
        this.smallButton.setTag(null);
        this.mediumButton = (android.widget.RadioButton) bindings[3];
        this.mediumButton.setTag(null);
        this.largeButton = (android.widget.RadioButton) bindings[4];
        this.largeButton.setTag(null);
        setRootTag(root);
        // listeners
        mediumClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
        largeClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
        smallClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // The listeners are created before the first bind, which attaches them because
        // invalidateAll sets bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind: it matches both the static block and the 0x3
                // checked-state block.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model so its notifications reach
        // onFieldChange; null drops it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CaptionStyleViewModel ViewModel, int fieldId) {
        // Only whole-object notifications mark the buttons dirty; any specific property id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a change made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMediumFontSize = false;
        boolean viewModelIsLargeFontSize = false;
        CaptionStyleViewModel viewModel = this.viewModel;
        boolean viewModelIsSmallFontSize = false;

        // Either bit recomputes all three selections; with a null view model all three stay false
        // and every button ends up unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

            // The size constants are read from CaptionStyle on each pass and passed unchanged to
            // isFontSizeSelected.
            final int FONT_SIZE_SMALL = com.cylara.logic.model.CaptionStyle.FONT_SIZE_SMALL;
            // read CaptionStyle.FONT_SIZE_MEDIUM
            final int FONT_SIZE_MEDIUM = com.cylara.logic.model.CaptionStyle.FONT_SIZE_MEDIUM;
            // read CaptionStyle.FONT_SIZE_LARGE
            final int FONT_SIZE_LARGE = com.cylara.logic.model.CaptionStyle.FONT_SIZE_LARGE;
            // Re-registers slot 0 on the current view model, matching what setViewModel did.
            updateRegistration(0, viewModel);


            if (viewModel != null) {
                // read viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_MEDIUM)
                viewModelIsMediumFontSize = viewModel.isFontSizeSelected(FONT_SIZE_MEDIUM);
                // read viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_LARGE)
                viewModelIsLargeFontSize = viewModel.isFontSizeSelected(FONT_SIZE_LARGE);
                // read viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_SMALL)
                viewModelIsSmallFontSize = viewModel.isFontSizeSelected(FONT_SIZE_SMALL);
            }
        }
        // Only invalidateAll sets 0x2, so texts and listeners are applied once per full rebind,
        // not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(com.cylara.commonui.StringIds.settings_cc_font_size_title));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smallButton, this.smallButton.getResources().getString(com.cylara.commonui.StringIds.settings_cc_font_size_small));
            this.smallButton.setOnClickListener(smallClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediumButton, this.mediumButton.getResources().getString(com.cylara.commonui.StringIds.settings_cc_font_size_medium));
            this.mediumButton.setOnClickListener(mediumClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.largeButton, this.largeButton.getResources().getString(com.cylara.commonui.StringIds.settings_cc_font_size_large));
            this.largeButton.setOnClickListener(largeClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked states are overwritten from the view model on every matching pass, so the
            // view model decides which buttons appear checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smallButton, viewModelIsSmallFontSize);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mediumButton, viewModelIsMediumFontSize);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.largeButton, viewModelIsLargeFontSize);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0){
        // viewId is the index given to IndexedClickListener; any other index matches no case and
        // does nothing.
        switch (viewId){
                case 1:{
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    CaptionStyleViewModel viewModel = this.viewModel;



                    // A tap with no view model is ignored.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        // The view model records the choice; the checked states change only after
                        // it sends a whole-object notification, which sets bit 0x1.
                        viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_SMALL);
                    }
                    break;
                }
                case 2:{
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    CaptionStyleViewModel viewModel = this.viewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_MEDIUM);
                    }
                    break;
                }
                case 3:{
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    CaptionStyleViewModel viewModel = this.viewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_LARGE);
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
