/*
 * Binds a caption-style settings screen to a CaptionStyleViewModel and a visible flag, and hands
 * the same view model to six included row layouts. Setters and view-model property callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the view-model values the set bits need, and applies them to the label, value text,
 * reset button and container. Each pass ends by running the included rows' bindings, and
 * invalidation, pending checks and the lifecycle owner are passed down to those rows too. A reset
 * button click comes back through onItemClick and calls resetToDefault on the current view model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;

/**
 * Implements ClickCallback so the reset button's listener can route clicks back into this binding.
 */
public class CcSettingsBinding extends VisibilityViewModelBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all: slot 1, the container layout, hosts six included layouts
        // whose bindings land in slots 5 to 10. The two color rows share one layout and the two
        // seek bars share another.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[]{"settings_cc_row_selector", "settings_cc_row_selector_font_size", "settings_cc_row_color",
                "settings_cc_row_color", "settings_cc_seekbar", "settings_cc_seekbar"},
            new int[]{5, 6, 7, 8, 9, 10},
            new int[]{com.cylara.commonui.LayoutIds.settings_cc_row_selector, com.cylara.commonui.LayoutIds.settings_cc_row_selector_font_size,
                com.cylara.commonui.LayoutIds.settings_cc_row_color, com.cylara.commonui.LayoutIds.settings_cc_row_color,
                com.cylara.commonui.LayoutIds.settings_cc_seekbar, com.cylara.commonui.LayoutIds.settings_cc_seekbar});
        // imageExample is found by its id rather than as an include, goes into slot 11, and is
        // passed to the superclass as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.imageExample, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.cylara.commonui.databinding.TabViewModelBinding selectorRow;
    @Nullable
    private final com.cylara.commonui.databinding.AbstractViewModelBinding fontSizeRow;
    @Nullable
    private final com.cylara.commonui.databinding.BindableViewModelBinding primaryColorRow;
    @Nullable
    private final com.cylara.commonui.databinding.BindableViewModelBinding secondaryColorRow;
    @Nullable
    private final com.cylara.commonui.databinding.SettingsItemBinding primarySeekBar;
    @Nullable
    private final com.cylara.commonui.databinding.SettingsItemBinding secondarySeekBar;
    @NonNull
    private final android.widget.TextView backgroundLabel;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.Button resetButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CcSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array laid out as sIncludes and sViewsWithIds describe, and
        // the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CcSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; setViewModel uses slot 0 for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.selectorRow = (com.cylara.commonui.databinding.TabViewModelBinding) bindings[5];
        // Each included binding is registered as a contained binding. The methods below also call
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn on each row
        // explicitly.
        setContainedBinding(this.selectorRow);
        this.fontSizeRow = (com.cylara.commonui.databinding.AbstractViewModelBinding) bindings[6];
        setContainedBinding(this.fontSizeRow);
        this.primaryColorRow = (com.cylara.commonui.databinding.BindableViewModelBinding) bindings[7];
        setContainedBinding(this.primaryColorRow);
        this.secondaryColorRow = (com.cylara.commonui.databinding.BindableViewModelBinding) bindings[8];
        setContainedBinding(this.secondaryColorRow);
        this.primarySeekBar = (com.cylara.commonui.databinding.SettingsItemBinding) bindings[9];
        setContainedBinding(this.primarySeekBar);
        this.secondarySeekBar = (com.cylara.commonui.databinding.SettingsItemBinding) bindings[10];
        setContainedBinding(this.secondarySeekBar);
        this.backgroundLabel = (android.widget.TextView) bindings[2];
        this.backgroundLabel.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.resetButton = (android.widget.Button) bindings[4];
        this.resetButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass updates every group of
        // views, not only those whose variables were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x20, so
                // this one bit rebuilds all views, including the one-time enabled states and the
                // click listener.
                mDirtyFlags = 0x20L;
        }
        // The included rows keep their own dirty flags, so each must be invalidated separately.
        selectorRow.invalidateAll();
        fontSizeRow.invalidateAll();
        primaryColorRow.invalidateAll();
        secondaryColorRow.invalidateAll();
        primarySeekBar.invalidateAll();
        secondarySeekBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included row in turn, and returns
            // true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectorRow.hasPendingBindings()) {
            return true;
        }
        if (fontSizeRow.hasPendingBindings()) {
            return true;
        }
        if (primaryColorRow.hasPendingBindings()) {
            return true;
        }
        if (secondaryColorRow.hasPendingBindings()) {
            return true;
        }
        if (primarySeekBar.hasPendingBindings()) {
            return true;
        }
        if (secondarySeekBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than visible and viewModel. A null value for visible
        // fails when it is unboxed to boolean.
        if (BindingVariables.visible == variableId) {
            setVisible((boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        // Stored outside the lock. executeBindings reads mVisible directly and applies it when bit
        // 0x2 or 0x20 is set.
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.CaptionStyleViewModel viewModel) {
        // Registers the view model in local field slot 0, replacing any earlier registration, so
        // its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each included binding so they observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        selectorRow.setLifecycleOwner(lifecycleOwner);
        fontSizeRow.setLifecycleOwner(lifecycleOwner);
        primaryColorRow.setLifecycleOwner(lifecycleOwner);
        secondaryColorRow.setLifecycleOwner(lifecycleOwner);
        primarySeekBar.setLifecycleOwner(lifecycleOwner);
        secondarySeekBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered by setViewModel, is handled; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.viewmodel.CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.viewmodel.CaptionStyleViewModel ViewModel, int fieldId) {
        // Maps each property id to one dirty bit, and returning true asks the base binding for a
        // rebind. _all sets the whole-view-model bit 0x1, which makes every view-model group
        // re-read.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.backgroundOpacity) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.textOpacity) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.defaultStyle) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving while views update
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model is null. In that case both labels get alpha 0f,
        // font size 0 and color 0, and the reset button takes colorSelected.
        int colorValue2 = 0;
        int colorValue21 = 0;
        int fontSize = 0;
        int resetBtnColor = 0;
        float textOpacity0 = 0f;
        android.graphics.Typeface fontStyle = null;
        float backgroundOpacity0 = 0f;
        boolean visible = mVisible;
        boolean defaultStyle = false;
        int backgroundOpacity = 0;
        int textOpacity = 0;
        com.cylara.commonui.viewmodel.CaptionStyleViewModel viewModel = mViewModel;

        // 0x3d is every bit except visible (0x2), so view-model values are read only when
        // something other than visibility changed.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x21 means the whole view model changed or a full rebind is due. Colors, font style
            // and size have no property bit of their own, so they refresh only in these cases.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getColorValue2(true)
                        colorValue2 = viewModel.getColorValue2(true);
                        // read viewModel.getColorValue2(false)
                        colorValue21 = viewModel.getColorValue2(false);
                        // read viewModel.getFontStyle()
                        fontStyle = viewModel.getFontStyle();
                        // read viewModel.getFontSize()
                        fontSize = viewModel.getFontSize();
                    }
            }
            // 0x31 adds the defaultStyle property bit to the whole-model and full-rebind bits.
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isDefaultStyle()
                        defaultStyle = viewModel.isDefaultStyle();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(defaultStyle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read the reset button color for the current default-style state
                    resetBtnColor = androidx.databinding.ViewDataBinding.getColorFromResource(resetButton, defaultStyle ? com.cylara.commonui.ColorResources.reset_cc_bg_color_default : com.cylara.commonui.ColorResources.colorSelected);
            }
            // 0x29 adds the textOpacity bit. The value is treated as a percentage, so 75 becomes
            // an alpha of 0.75f and 100 becomes 1.0f.
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.textOpacity
                        textOpacity = viewModel.getTextOpacity();
                    }

                    // read (float) textOpacity * 0.01f
                    textOpacity0 = ((float)(textOpacity)) * (0.01f);
            }
            // 0x25 adds the backgroundOpacity bit, with the same scaling; for example, 40 gives an
            // alpha of 0.4f on the background label.
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.backgroundOpacity
                        backgroundOpacity = viewModel.getBackgroundOpacity();
                    }

                    // read (float) backgroundOpacity * 0.01f
                    backgroundOpacity0 = ((float)(backgroundOpacity)) * (0.01f);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only containerLayout is toggled; the scroll view around it keeps its own visibility.
            this.containerLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(visible));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Each included row gets the same view model and reads its own values when
            // executeBindingsOn runs at the end of this pass.
            this.selectorRow.setViewModel(viewModel);
            this.fontSizeRow.setViewModel(viewModel);
            this.primaryColorRow.setViewModel(viewModel);
            this.secondaryColorRow.setViewModel(viewModel);
            this.primarySeekBar.setViewModel(viewModel);
            this.secondarySeekBar.setViewModel(viewModel);
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setFontSize(this.backgroundLabel, fontSize);
            this.backgroundLabel.setTypeface(fontStyle);
            // backgroundLabel takes getColorValue2(false) as its background, while valueText below
            // takes getColorValue2(true) as its text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(colorValue21));
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setFontSize(this.valueText, fontSize);
            this.valueText.setTypeface(fontStyle);
            this.valueText.setTextColor(colorValue2);
        }
        // Reached only after invalidateAll. Here the primary rows are enabled, the secondary rows
        // disabled and the reset listener attached; single variable changes never reach this
        // block.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryColorRow.setEnabled(true);
            this.secondaryColorRow.setEnabled(false);
            this.primarySeekBar.setEnabled(true);
            this.secondarySeekBar.setEnabled(false);
            this.resetButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms keep the view's
            // current alpha.
            if (getBuildSdkInt() >= 11) {

                this.backgroundLabel.setAlpha(backgroundOpacity0);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.valueText.setAlpha(textOpacity0);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The reset button background follows defaultStyle: reset_cc_bg_color_default while
            // the style is default, colorSelected otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.resetButton, androidx.databinding.adapters.Converters.convertColorToDrawable(resetBtnColor));
        }
        // The included rows run last, so they see the view model assigned earlier in this same
        // pass.
        executeBindingsOn(selectorRow);
        executeBindingsOn(fontSizeRow);
        executeBindingsOn(primaryColorRow);
        executeBindingsOn(secondaryColorRow);
        executeBindingsOn(primarySeekBar);
        executeBindingsOn(secondarySeekBar);
    }

    // reset button click: restores the default caption style
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // Reads mViewModel once, so the null check and the call use the same reference. The index
        // and view are ignored, and with no view model the click does nothing.
        com.cylara.commonui.viewmodel.CaptionStyleViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.resetToDefault();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): visible
        flag 2 (0x4L): viewModel.backgroundOpacity
        flag 3 (0x8L): viewModel.textOpacity
        flag 4 (0x10L): viewModel.defaultStyle
        flag 5 (0x20L): null
        flag 6 (0x40L): defaultStyle ? reset_cc_bg_color_default : colorSelected == false
        flag 7 (0x80L): defaultStyle ? reset_cc_bg_color_default : colorSelected == true
    flag mapping end*/
}
