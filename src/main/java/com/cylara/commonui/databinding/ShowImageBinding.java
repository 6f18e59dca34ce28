/*
 * Binds a show tile: a Show and its image feed the image, the title text and the colours, and a
 * click handler feeds the tile's click and long-click listeners. Setters and change callbacks only
 * add bits to a locked dirty mask and ask for a rebind. executeBindings consumes the mask and
 * updates only the views whose bits are set. The show is observed under local id 1 and its image
 * under local id 0, and the image is re-registered each time it is re-read.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.RippleBindingAdapter;
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class ShowImageBinding extends ShowItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    /**
     * No views are bound by id only, so all four slots come from bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * These listener instances are shared, created once and retargeted when the handler changes.
     */
    private ClickListener mClickListener;
    private LongClickListener mLongClickListener;

    public ShowImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ShowImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x40, the
     * full-refresh bit present in every mask below.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64l;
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
        if (BindingVariables.programHandler == variableId) {
            setProgramHandler((ShowClickHandler) variable);
        }
        else if (BindingVariables.show == variableId) {
            setShow((Show) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler is kept in the inherited field state, which executeBindings reads back, and bit
     * 0x4 affects only the container's listeners.
     */
    public void setProgramHandler(@Nullable ShowClickHandler programHandler) {
        this.state = programHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BindingVariables.programHandler);
        super.requestRebind();
    }
    /**
     * Switches the observer under local id 1 to the new show before storing it; bit 0x2 is in
     * every show-derived mask.
     */
    public void setShow(@Nullable Show show) {
        updateRegistration(1, show);
        this.show = show;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariables.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 1 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the image rebinds it, through bit 0x1.
     */
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative ImageDerivative, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * An image swap on the show reuses the image bit 0x1, so the image is re-read and
     * re-registered on the next pass.
     */
    private boolean onShowChanged(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.applyHighlight) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.appTuneIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the mask under the lock, then builds listeners and show-derived values only
     * for the masks that are hit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowClickHandler programHandler = this.state;
        Show show = this.show;
        String appTuneIn = null;
        ClickListener programHandlerClickListener;
        LongClickListener programHandlerLongClickListener;
        // 0x44 is the handler bit plus full refresh; a null handler clears both the click and
        // long-click listeners on the container.
        if ((dirtyFlags & 0x44l) != 0 && programHandler != null) {
            programHandlerClickListener = (((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener).setValue(programHandler));
            programHandlerLongClickListener = (((mLongClickListener == null) ? (mLongClickListener = new LongClickListener()) : mLongClickListener).setValue(programHandler));
        } else {
            programHandlerLongClickListener = null;
            programHandlerClickListener = null;
        }
        int titleTextColor = 0;
        ImageDerivative showImage;
        int showShowColor;
        int videoCardBackgroundColor;
        // 0x7b covers every bit except the handler bit 0x4, so a handler-only change skips all
        // show reads.
        if ((dirtyFlags & 0x7bl) != 0) {
            if ((dirtyFlags & 0x43l) != 0) {
                showImage = (show != null) ? show.getImage() : null;
                // Keeps local id 0 on the image now held by the show, so the image's own changes
                // reach onImageChanged.
                updateRegistration(0, showImage);
            } else {
                showImage = null;
            }
            // 0x4a is full refresh, show or showColor; a null show gives colour 0.
            showShowColor = (dirtyFlags & 0x4al) != 0 && show != null ? show.getShowColor() : 0;
            if ((dirtyFlags & 0x62l) != 0 && show != null) {
                appTuneIn = show.getAppTuneIn();
            }
            // Highlight picks both colours at once. For example, an applyHighlight change alone
            // gives 0x10: 0x7b is hit and 0x43 is not, so the image is neither read nor written,
            // while 0x52 is hit and both colours are recomputed.
            long highlightFlags = dirtyFlags & 0x52l;
            if (highlightFlags != 0) {
                boolean showApplyHighlight = false;
                if (show != null) {
                    showApplyHighlight = show.isApplyHighlight();
                }
                if (highlightFlags != 0) {
                    if (showApplyHighlight) {
                            dirtyFlags |= 0x100l;
                            dirtyFlags |= 0x400l;
                    }
                    else {
                            dirtyFlags |= 0x80l;
                            dirtyFlags |= 0x200l;
                    }
                }
                // A highlighted show gets a colorPrimaryDark background with white title text;
                // otherwise it gets a white background with colorTextDark text. A null show counts
                // as not highlighted.
                videoCardBackgroundColor = getColorFromResource(content,
                        showApplyHighlight ? ColorResources.colorPrimaryDark : ColorResources.white);
                titleTextColor = getColorFromResource(title,
                        showApplyHighlight ? ColorResources.white : ColorResources.colorTextDark);
            } else {
                videoCardBackgroundColor = 0;
            }
        } else {
            showImage = null;
            videoCardBackgroundColor = 0;
            showShowColor = 0;
        }
        if ((dirtyFlags & 0x43l) != 0) {
            // The placeholder drawable is passed to the adapter together with the image.
            ImageBindingAdapters.bindImageResource(this.mboundView1, showImage, getDrawableFromResource(mboundView1, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x4al) != 0) {
            RippleBindingAdapter.setFrameRippleColor(this.container, showShowColor);
        }
        if ((dirtyFlags & 0x44l) != 0) {
            this.container.setOnClickListener(programHandlerClickListener);
            this.container.setOnLongClickListener(programHandlerLongClickListener);
        }
        if ((dirtyFlags & 0x62l) != 0) {
            // The title view shows the show's app tune-in text, which is null when the show is
            // null.
            TextViewBindingAdapter.setText(this.title, appTuneIn);
        }
        if ((dirtyFlags & 0x52l) != 0) {
            this.title.setTextColor(titleTextColor);
            // The background colour is wrapped as a drawable for the content view.
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(videoCardBackgroundColor));
        }
    }
    /**
     * Forwards clicks to the handler's handleClick; setValue returns null for a null handler.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private ShowClickHandler value;
        public ClickListener setValue(ShowClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleClick(arg0); 
        }
    }
    /**
     * Returns the handler's onLongClick result, which tells Android whether the long press was
     * consumed.
     */
    public static class LongClickListener implements android.view.View.OnLongClickListener{
        private ShowClickHandler value;
        public LongClickListener setValue(ShowClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onLongClick(arg0); 
        }
    }
}
