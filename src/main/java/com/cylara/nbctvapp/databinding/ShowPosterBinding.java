/*
 * Binds a show poster card: a Show supplies the poster image and the title text, and a
 * ShowClickHandler receives clicks on the root container through one reusable listener. The Show
 * is observed as local field 1 and its current image as local field 0, so property changes on
 * either set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and, per mask, rewires the click listener, reloads the poster with the
 * placeholder_image_16_9 drawable, or resets the title.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class ShowPosterBinding extends ShowCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; titlePanel is found by id alone into slot 3, out of four slots in
        // all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.titlePanel, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    // listeners
    @Nullable
    private ActionClickListener mViewModelActionClickListener;

    public ShowPosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShowPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.poster.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask tested in executeBindings includes it.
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
        // Id 1 sets the click handler and id 33 the show; unknown ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActionHandler((com.cylara.commonui.show.click.ShowClickHandler) variable);
        }
        else if (33 == variableId) {
            setShow((com.cylara.logic.model.Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(@Nullable com.cylara.commonui.show.click.ShowClickHandler ActionHandler) {
        // The handler is kept in the inherited viewModel field and is not observed; only calling
        // this again changes what clicks reach.
        this.viewModel = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShow(@Nullable com.cylara.logic.model.Show Show) {
        // Observes the new show as local field 1, replacing any earlier registration in that slot.
        updateRegistration(1, Show);
        this.show = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onImageChange((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 1 :
                return onShowChange((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    private boolean onImageChange(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowChange(com.cylara.logic.model.Show Show, int fieldId) {
        // Field 0, a whole-object change, redraws both poster and title through 0x2; field 63
        // redraws only the poster (0x1) and field 300 only the title (0x8).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 300: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock so bits set during this pass schedule the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionClickListener viewModelActionClickListener = null;
        Show show = this.show;
        ImageDerivative image = null;
        java.lang.String showAppTuneIn = null;
        com.cylara.commonui.show.click.ShowClickHandler viewModel = this.viewModel;

        // Handler or refresh bit: one listener instance is made on first need and then reused,
        // pointed at the current handler; with no handler the local stays null and the root gets a
        // null click listener below.
        if ((dirtyFlags & 0x14L) != 0) {



                    if (viewModel != null) {
                        viewModelActionClickListener = (((mViewModelActionClickListener == null) ? (mViewModelActionClickListener = new ActionClickListener()) : mViewModelActionClickListener).setValue(viewModel));
        }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (show != null) {
                    image = show.getImage();
                }
                // Re-registers slot 0 on the image just read, or on null when there is no show, so
                // later changes inside that image come back through onImageChange and redraw only
                // the poster.
                updateRegistration(0, image);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (show != null) {
                    // The title text is the show's app tune-in string; with no show it stays null
                    // and the title is cleared.
                    showAppTuneIn = show.getAppTuneIn();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootContainer.setOnClickListener(viewModelActionClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The placeholder drawable is passed to the adapter together with the image, which may
            // be null.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageResource(this.poster, image,
                    getDrawableFromResource(this.poster, com.nbcu.tve.oxygentv.androidtv.R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.title, showAppTuneIn);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener  implements android.view.View.OnClickListener{
        /**
         * Handler the listener forwards to; replaced on each pass that touches the click mask.
         */
        private com.cylara.commonui.show.click.ShowClickHandler value;
        public ActionClickListener setValue(com.cylara.commonui.show.click.ShowClickHandler value) {
            this.value = value;
            // Returning null for a null handler means the caller installs no listener rather than
            // one that would call into null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler set at the last bind.
            this.value.handleClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
