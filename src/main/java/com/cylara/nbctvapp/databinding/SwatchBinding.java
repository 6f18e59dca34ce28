/*
 * Binds one ColorOption to a color swatch view. setColorSwatch registers the option as observed
 * local field 0 and stores it. A whole-object change and changes of fields 301 and 188 set dirty
 * bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. Any set bit makes executeBindings read the
 * option's color value and selected state and pass both to setCaptionColor on the swatch view.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.CaptionColorBindingAdapter;
import com.cylara.logic.model.ColorOption;

public class SwatchBinding extends ItemModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndices;

    static {
        includedLayouts = null;
        viewIndices = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets only bit 0x8.
     */
    private long dirtyFlags = -1;

    public SwatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped. Slot 1 is handed to the parent as rootView, and slot 0 is the
        // frame at the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, SwatchBinding.includedLayouts, SwatchBinding.viewIndices));
    }

    private SwatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot matches the single observed ColorOption.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[1]
        );
        rootView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 381 goes to setColorSwatch. Any other id returns false and changes
            // nothing.
            if (381 == variableId) {
                setColorSwatch((ColorOption) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    public void setColorSwatch(@Nullable ColorOption Swatch) {
        // Registering moves local field 0 from any previous option to this one, so onSwatchChanged
        // hears only from the current swatch. A null option removes the registration.
        updateRegistration(0, Swatch);
        this.mItemModel = Swatch;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSwatchChanged((ColorOption) object, fieldId);
        }
        return false;
    }

    private boolean onSwatchChanged(ColorOption Swatch, int fieldId) {
        // Fields 301 and 188 get their own bits, but executeBindings tests them all with one mask,
        // 0xf, so any of them causes a full re-read of the option.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 301: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 188: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean swatchGetSelected = false;
        int swatchGetColorValue = 0;
        ColorOption swatch = this.mItemModel;

        // With a null option the defaults stay, so setCaptionColor receives color 0 and false.
        // Example: a selected option with color value 0xFF0000 passes 0xFF0000 and true.
        if ((dirtyFlags & 0xfL) != 0 && swatch != null) {
            swatchGetSelected = swatch.isSelected();
            swatchGetColorValue = swatch.getColorValue();
        }

        if ((dirtyFlags & 0xfL) != 0) {
            CaptionColorBindingAdapter.setCaptionColor(this.rootView, swatchGetColorValue, swatchGetSelected);
        }
    }
}
