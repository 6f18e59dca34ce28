/*
 * Shows one video as a card: artwork held to a fixed aspect and loaded from an image, a ripple
 * tinted with the color of the video's show, and two text lines. Three objects are observed: the
 * video in slot 0, its image in slot 1 and its show in slot 2. Property callbacks turn each
 * changed field into a dirty bit. executeBindings re-reads the affected getters, moves slots 1 and
 * 2 to the objects the video now holds, and updates only the matching views.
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

public class VideoCardBinding5 extends VideoItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The clip tag has no binding expression, so it is found by id at index 4 and handed to
        // the parent as its first view.
        sViewsWithIds.put(CommonUiViewIds.clipTag, 4);
    }

    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    /**
     * Bits: 0x1 video, 0x2 image, 0x4 show, 0x8 title, 0x10 clipInfoLine, 0x20 showColor, 0x40
     * full rebind.
     */
    private long dirtyFlags = -1L;

    public VideoCardBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoCardBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        // Three observed slots, matching cases 0 to 2 in onFieldChange: video, its image and its
        // show.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.artwork.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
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
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Item) {
        // Registering in slot 0 before storing routes this video's later property changes into
        // onVideoChanged.
        updateRegistration(0, Item);
        this.mVideo = Item;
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
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video object, int fieldId) {
        // A change reported for every property sets only 0x1, but every mask in executeBindings
        // includes 0x1, so all text, image and color blocks run.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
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
        else if (fieldId == BR.title) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.clipInfoLine) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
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
    private boolean onShowChanged(com.cylara.logic.model.Show object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showColor) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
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
        com.cylara.logic.model.Video item = mVideo;
        java.lang.String itemClipInfoLine = null;
        java.lang.String itemTitle = null;
        com.cylara.logic.model.ImageDerivative itemImage = null;
        int DimensHEIGHT_NINE = 0;
        int showShowColor = 0;
        com.cylara.logic.model.Show itemShow = null;


        if ((dirtyFlags & 0x51L) != 0) {


                if (item != null) {
                    // read item.clipInfoLine
                    itemClipInfoLine = item.getClipInfoLine();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Mask 0x43 is video, image or full rebind. Registering slot 1 again keeps it on the image
        // the video holds now, even when the video is null.
        if ((dirtyFlags & 0x43L) != 0) {


                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
                updateRegistration(1, itemImage);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read Dimens.HEIGHT_NINE
                DimensHEIGHT_NINE = Dimens.HEIGHT_NINE;
        }
        // Mask 0x65 covers video, show, showColor and full rebind. Registering slot 2 with the
        // current show makes that show's later color changes arrive through onShowChanged.
        if ((dirtyFlags & 0x65L) != 0) {


                if (item != null) {
                    // read item.show
                    itemShow = item.getShow();
                }
                updateRegistration(2, itemShow);
        }
        // A null video or a null show leaves the color at 0, and that 0 is still passed to the
        // ripple adapter.
        if ((dirtyFlags & 0x65L) != 0) {


                if (itemShow != null) {
                    // read item.show.showColor
                    showShowColor = itemShow.getShowColor();
                }
        }
        // The aspect is set only on a full rebind, from the static Dimens.HEIGHT_NINE value.
        if ((dirtyFlags & 0x40L) != 0) {

            com.cylara.commonui.adapters3.AspectRatioBindingAdapters.setForceAspect(this.artwork, DimensHEIGHT_NINE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.artwork, itemImage, getDrawableFromResource(artwork, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x65L) != 0) {

            com.cylara.commonui.adapters3.RippleBindingAdapter.setFrameRippleColor(this.cardView, showShowColor);
        }
        // titleText shows clipInfoLine while subtitleText shows the title. Example: a title change
        // sets 0x8, mask 0x49 matches and only subtitleText is rewritten, because 0x51 does not
        // match.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemClipInfoLine);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }
}
