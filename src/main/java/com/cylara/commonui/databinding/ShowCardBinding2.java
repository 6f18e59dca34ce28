/*
 * Shows one show as a card: an image held to a fixed aspect, a ripple on the container tinted with
 * the show's color, and a tune-in text label. The show is observed in slot 0 and its image in slot
 * 1. Property callbacks turn each changed field into its own dirty bit, and executeBindings
 * re-reads only the show getters those bits need. Because the image is reached through the show,
 * each pass that re-reads it also moves the slot 1 registration to the image the show holds now.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.Dimens;
import com.cylara.commonui.DrawableIds;

public class ShowCardBinding2 extends ShowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title panel has no binding expression, so it is found by its view id and placed at
        // index 3 of the array handed to the parent.
        sViewsWithIds.put(CommonUiViewIds.titlePanel, 3);
    }

    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.TextView tuneInLabel;

    /**
     * Bits: 0x1 the show itself, 0x2 its image, 0x4 showColor, 0x8 appTuneIn, 0x10 full rebind.
     */
    private long dirtyFlags = -1L;

    public ShowCardBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShowCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Two observed slots: 0 for the show and 1 for its image, matching the indexes in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.image.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.tuneInLabel = (android.widget.TextView) bindings[2];
        this.tuneInLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        if (BR.model == variableId) {
            setShow((com.cylara.logic.model.Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShow(@Nullable com.cylara.logic.model.Show Show) {
        // Registering in slot 0 before storing the show routes this show's later property changes
        // into onFieldChange as local field 0.
        updateRegistration(0, Show);
        this.show = Show;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
            case 1 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
        }
        return false;
    }
    private boolean onShowChanged(com.cylara.logic.model.Show object, int fieldId) {
        // A change reported for every property (_all) sets the same bit as a new show, and every
        // mask below includes that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showColor) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.appTuneIn) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.logic.model.Show show = this.show;
        int showShowColor = 0;
        com.cylara.logic.model.ImageDerivative imageImageDerivative = null;
        int DimensHEIGHT_NINE = 0;
        java.lang.String showAppTuneIn = null;

        // Mask 0x19 is show, appTuneIn or full rebind. A null show leaves the label text null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (show != null) {
                    // read show.appTuneIn
                    showAppTuneIn = show.getAppTuneIn();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (show != null) {
                    // read show.showColor
                    showShowColor = show.getShowColor();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read Dimens.HEIGHT_NINE
                DimensHEIGHT_NINE = Dimens.HEIGHT_NINE;
        }
        // Mask 0x13 is show, image or full rebind. Registering here, even when the show is null,
        // keeps slot 1 on the image the show currently holds, so replacing that image is still
        // observed.
        if ((dirtyFlags & 0x13L) != 0) {

                if (show != null) {
                    // read show.image
                    imageImageDerivative = show.getImage();
                }
                updateRegistration(1, imageImageDerivative);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full rebind sets the aspect, since Dimens.HEIGHT_NINE is a static value read
            // only in that case.
            com.cylara.commonui.adapters3.AspectRatioBindingAdapters.setForceAspect(this.image, DimensHEIGHT_NINE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // When the show or its image is null, a null derivative is passed together with the
            // placeholder drawable.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.image, imageImageDerivative, getDrawableFromResource(image, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: only showColor changes, so onShowChanged sets 0x4. Only the 0x15 blocks
            // match, re-reading the color and retinting the ripple while the image and label stay
            // as they are.
            com.cylara.commonui.adapters3.RippleBindingAdapter.setFrameRippleColor(this.container, showShowColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuneInLabel, showAppTuneIn);
        }
    }
}
