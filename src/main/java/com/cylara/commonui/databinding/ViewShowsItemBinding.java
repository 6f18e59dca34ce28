/*
 * Binds one show tile. It loads the show's image derivative into an ImageView, puts the show's app
 * tune-in text in the title, switches title and content colours when the show is highlighted, and
 * attaches click and long-click listeners that forward to a ShowClickHandler. Setters and
 * observed-field callbacks set bits in mDirtyFlags, and executeBindings snapshots and clears them,
 * recomputes only the affected groups and writes the results to the views. The current image
 * derivative is re-registered as an observed field whenever the show or its image changes, so
 * changes inside it also trigger a redraw.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class ViewShowsItemBinding extends ShowItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 image, 0x2 show, 0x4 click handler, 0x8 highlight, 0x10 tune-in text, 0x20 full
     * rebind. 0x40 to 0x200 are set only on the local copy in executeBindings. The field holds -1
     * until invalidateAll in the constructor sets 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView imageView;

    public ViewShowsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout container, 1 the image, 2 the content FrameLayout
        // and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewShowsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for the image derivative and 1 for the show.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[0]
                , (TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so this bit alone redraws
            // everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (BindingVariables.showClickHandler == variableId) {
            setClickHandler((com.cylara.commonui.show.click.ShowClickHandler) variable);
        } else if (BindingVariables.show == variableId) {
            setShow((com.cylara.logic.model.Show) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ShowClickHandler ClickHandler) {
        // The handler is kept in the field named state, which executeBindings reads.
        this.state = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.showClickHandler);
        super.requestRebind();
    }

    public void setShow(@Nullable Show Show) {
        // Moves the slot-1 observer to the new show, so its property changes reach onChangeShow.
        updateRegistration(1, Show);
        this.show = Show;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageDerivative((ImageDerivative) object, fieldId);
            case 1:
                return onChangeShow((Show) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes of the image derivative mark the image dirty.
     */
    private boolean onChangeImageDerivative(ImageDerivative ImageDerivative, int fieldId) {

        synchronized (this) {
            if (fieldId == BindingVariables._all) {
                mDirtyFlags |= 0x1L;
                return true;
            }

        }
        return false;
    }
    private boolean onChangeShow(Show Show, int fieldId) {
        synchronized (this) {
            if (fieldId == BindingVariables._all) {
                mDirtyFlags |= 0x2L;
                return true;
            }
            // A change of the show's image property sets the same bit as a derivative change,
            // because both require re-registering and redrawing the image.
            if (fieldId == BindingVariables.image) {
                mDirtyFlags |= 0x1L;
                return true;
            }
            if (fieldId == BindingVariables.applyHighlight) {
                mDirtyFlags |= 0x8L;
                return true;
            }
            if (fieldId == BindingVariables.appTuneIn) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so changes arriving during the pass set fresh bits and
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.show.click.ShowClickHandler clickHandler = state;
        com.cylara.logic.model.ImageDerivative showImage = null;
        com.cylara.logic.model.Show show = this.show;
        java.lang.String showAppTuneIn = null;
        android.view.View.OnLongClickListener clickHandlerAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener = null;
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        int contentBackgroundColor = 0;
        int titleTextColor = 0;
        boolean showIsApplyHighlight = false;

            // The listeners depend only on the handler (0x4) or a full rebind.
            if ((dirtyFlags & 0x24L) != 0) {
                // A null handler leaves both listener locals null, so the container's listeners
                // are cleared below.
                if (clickHandler != null) {

                    {
                        // Listener objects are created once and rebound to the current handler, so
                        // each pass reuses the same instances.
                        ClickListenerImpl clickListener = this.clickListenerImpl;
                        if (clickListener == null) {
                            clickListener = new ClickListenerImpl();
                            this.clickListenerImpl = clickListener;
                        }
                        clickHandlerAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = clickListener.bind(clickHandler);
                        LongClickListenerImpl longClickListener = this.longClickListenerImpl;
                        if (longClickListener == null) {
                            longClickListener = new LongClickListenerImpl();
                            this.longClickListenerImpl = longClickListener;
                        }
                        clickHandlerAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener = longClickListener.bind(clickHandler);
                    }
                }
            }
            // Show-dependent group: image, tune-in text and highlight are each recomputed only
            // when their own bit, the show bit or a full rebind is set.
            if ((dirtyFlags & 0x3bL) != 0) {
                if ((dirtyFlags & 0x23L) != 0) {
                    if (show != null) {
                        showImage = show.getImage();
                    }
                    // Re-registering slot 0 swaps observation to the current image derivative; a
                    // null show or image registers null and stops observing the old one.
                    updateRegistration(0, showImage);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (show != null) {
                        showAppTuneIn = show.getAppTuneIn();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (show != null) {
                        showIsApplyHighlight = show.isApplyHighlight();
                    }
                    if ((dirtyFlags & 0x2aL) != 0) {
                        if (showIsApplyHighlight) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // Highlighted shows get a colorPrimaryDark background with white title text;
                    // all others get a white background with colorTextDark text.
                    contentBackgroundColor = ViewDataBinding.getColorFromResource(this.content, showIsApplyHighlight ? ColorResources.colorPrimaryDark : ColorResources.white);
                    titleTextColor = ViewDataBinding.getColorFromResource(this.title, showIsApplyHighlight ? ColorResources.white : ColorResources.colorTextDark);
                }
            }
        if ((dirtyFlags & 0x23L) != 0) {
            // The image is redrawn when the show, its image property or the derivative itself
            // changes, and the 16:9 placeholder drawable is passed along.
            ImageBindingAdapters.bindImageResource(this.imageView, showImage, ViewDataBinding.getDrawableFromResource(imageView, DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.container.setOnClickListener(clickHandlerAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.container.setOnLongClickListener(clickHandlerAndroidViewViewOnLongClickListenerAndroidViewViewOnLongClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The title text comes from the show's app tune-in value; with no show it is null.
            TextViewBindingAdapter.setText(this.title, showAppTuneIn);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.title.setTextColor(titleTextColor);
            // The highlight colour is converted to a drawable so it can be set as the content
            // background.
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(contentBackgroundColor));
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private ShowClickHandler clickHandler;

        /**
         * Returns null for a null handler, so the view gets no listener and onClick never runs
         * without a handler.
         */
        public ClickListenerImpl bind(ShowClickHandler value) {
            this.clickHandler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.clickHandler.handleClick(arg0);
        }
    }
    public static class LongClickListenerImpl implements android.view.View.OnLongClickListener{
        private ShowClickHandler clickHandler;

        /**
         * Same contract as ClickListenerImpl.bind: a null handler yields no listener.
         */
        public LongClickListenerImpl bind(ShowClickHandler value) {
            this.clickHandler = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(View arg0) {
            // The handler's result becomes the consumed flag for the long press.
            return this.clickHandler.onLongClick(arg0);
        }
    }
    private ClickListenerImpl clickListenerImpl;
    private LongClickListenerImpl longClickListenerImpl;
}
