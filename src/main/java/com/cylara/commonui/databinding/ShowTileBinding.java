/*
 * Binds a show tile: a forced-aspect image from the show's image derivative and a title TextView
 * holding the show's tune-in text. The show is registered as observable field 1, and its current
 * image as field 0. Whole-object changes and the image and tuneIn property notices each set their
 * own dirty bit. executeBindings then refreshes only the views whose mask matches those bits. Each
 * time the image is read it is registered again, so the observer always follows the show's current
 * image.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.Dimens;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.AspectRatioBindingAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class ShowTileBinding extends ShowItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final FrameLayout mRoot;
    /**
     * Dirty bits: 0x1 means the image changed, 0x2 means a new show or a whole-show change, 0x4
     * means tune-in changed, and 0x8 is set by invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final TextView mTitle;

    public ShowTileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ShowTileBinding.INCLUDES, ShowTileBinding.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Show show = super.show;
        ImageDerivative image = null;
        String appTuneIn = null;
        // Any of the four bits means the show's fields may need reading again.
        final long dirtyAny = 0xFL & dirtyFlags;
        if (dirtyAny != 0L) {
            // 0xB is 0x8 | 0x2 | 0x1, so the image is read again on invalidation, a new show or an
            // image change, but not on a tune-in change.
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (show != null) {
                    image = show.getImage();
                }
                // The image is registered even when it is null, which drops the observer on the
                // previous show's image.
                this.updateRegistration(0, image);
            }
            // 0xE is 0x8 | 0x4 | 0x2. For example, a tuneIn notice sets 0x4: 0x4 & 0xE = 4
            // re-reads the text, while 0x4 & 0xB = 0 leaves the image alone.
            if ((dirtyFlags & 0xEL) != 0x0L && show != null) {
                appTuneIn = show.getAppTuneIn();
            }
        }
        int height = 0;
        // The aspect ratio is a fixed dimension, so it is only applied on the first or a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            height = Dimens.HEIGHT_NINE;
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            AspectRatioBindingAdapters.setForceAspect(super.image, height);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            // With a null show or image, the placeholder drawable is shown.
            ImageBindingAdapters.bindImageDerivative(super.image, image, getDrawableFromResource(super.image, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mTitle, appTuneIn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only the flag word needs checking.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so earlier bits are replaced; 8 still passes every mask, so
            // all views refresh.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public void setShow(@Nullable final Show show) {
        // Registering before the field is stored moves the observer from the old show to the new
        // one.
        this.updateRegistration(1, show);
        super.show = show;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the image derivative and id 1 is the show, as registered with
        // updateRegistration.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onImageChanged((ImageDerivative)object, fieldId);
            }
            case 1: {
                return this.onShowChanged((Show)object, fieldId);
            }
        }
    }

    private boolean onImageChanged(final ImageDerivative imageDerivative, final int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Maps show notices to bits: all sets 0x2, image sets 0x1 (the same bit as a change inside the
     * image itself), and tuneIn sets 0x4. Any other property is ignored.
     */
    private boolean onShowChanged(final Show show, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == BindingVariables.image) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId != BindingVariables.tuneIn) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean variableSet = true;
        if (BindingVariables.model != variableId) {
            return false;
        }
        this.setShow((Show)variable);
        return variableSet;
    }

    private ShowTileBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Two local field ids; slot 1 is the image and slot 3 is the titlePanel FrameLayout found
        // by id, while slots 0 and 2 are the root and title kept here.
        super(dataBindingComponent, view, 2, (ImageView)bindings[1], (FrameLayout)bindings[3]);
        // The -1 is replaced by invalidateAll's 8 before the first bind.
        this.mDirtyFlags = -1L;
        super.image.setTag(null);
        (this.mRoot = (FrameLayout)bindings[0]).setTag(null);
        (this.mTitle = (TextView)bindings[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // No included layouts; titlePanel is the only view looked up by id alone, in slot 3.
        INCLUDES = null;
        (VIEW_IDS = new SparseIntArray()).put(CommonUiViewIds.titlePanel, 3);
    }
}
