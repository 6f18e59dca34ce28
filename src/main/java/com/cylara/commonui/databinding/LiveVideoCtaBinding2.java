/*
 * Binds a LiveVideoCTA to a clickable container that holds a logo image and a text label.
 * setVideoCta and the CTA's property notifications set dirty bits (0x1 whole object, 0x2 visible,
 * 0x4 logoUrl, 0x8 text), and invalidateAll sets 0x10. executeBindings clears the bits under a
 * lock and refreshes only the logo, text or animated visibility whose mask matches. Tapping the
 * container reaches onItemClick, which calls goToLink on the CTA.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BR;
import com.cylara.logic.model.LiveVideoCTA;

public class LiveVideoCtaBinding2 extends LiveVideoCtaBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 3 is found by view id rather than by a binding marker; it is the first view handed
        // to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.closingCaret, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView ctaText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mcallback1;

    public LiveVideoCtaBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveVideoCtaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which holds the CTA.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.ctaText = (android.widget.TextView) bindings[2];
        this.ctaText.setTag(null);
        setRootTag(root);
        // listeners
        mcallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask, so a full rebind refreshes the logo, text and
                // visibility, and also attaches the click listener, which only this bit does.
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
        boolean variableSet = true;
        if (BR.videoCta == variableId) {
            setVideoCta((LiveVideoCTA) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoCta(@Nullable LiveVideoCTA VideoCta) {
        // Moves the slot 0 observer to the new CTA so its notifications reach onChangeCta; null
        // drops it.
        updateRegistration(0, VideoCta);
        this.videoCta = VideoCta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoCta);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCta((LiveVideoCTA) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCta(LiveVideoCTA Cta, int fieldId) {
        // Each field id maps to its own bit so executeBindings can refresh just that view. For
        // example, a text notification sets 0x8, which only the 0x19 mask contains, so only the
        // label is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.logoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps a change made during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ctaLogoUrl = null;
        com.cylara.logic.model.LiveVideoCTA videoCta = this.videoCta;
        // This local ctaText is the string; the TextView field with the same name is reached as
        // this.ctaText below.
        java.lang.String ctaText = null;
        boolean ctaVisible = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                    // Each getter runs only when its own bit, 0x1 or 0x10 is set, and only for a
                    // non-null CTA. Otherwise the url and text stay null and the visibility stays
                    // false.
                    if ((dirtyFlags & 0x15L) != 0 && videoCta != null) {
                        // read videoCta.logoUrl
                        ctaLogoUrl = videoCta.getLogoUrl();
                    }
                    if ((dirtyFlags & 0x19L) != 0 && videoCta != null) {
                        // read videoCta.text
                        ctaText = videoCta.getText();
                    }
                    if ((dirtyFlags & 0x13L) != 0 && videoCta != null) {
                        // read videoCta.visible
                        ctaVisible = videoCta.isVisible();
                    }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no CTA a null url is still passed through; the third argument is always null
            // here.
            com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadImageWithBaseUrl(this.icon, ctaLogoUrl, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(mcallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // With no CTA ctaVisible is false; 230 is passed through unchanged.
                com.cylara.commonui.adapters3.AnimationBindingAdapters.animateVisibility(this.container, ctaVisible, 230);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaText, ctaText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0){
        // videoCta != null
        boolean videoCtaJavaLangObjectNull = false;
        // videoCta
        com.cylara.logic.model.LiveVideoCTA videoCta = this.videoCta;



        // A tap with no CTA does nothing; viewId is not examined, since only one listener is
        // created.
        videoCtaJavaLangObjectNull = (videoCta) != (null);
        if (videoCtaJavaLangObjectNull) {




            videoCta.goToLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Writes only the cta field and sets no dirty bit, sends no notification and requests no
     * rebind; executeBindings reads videoCta, not cta.
     */
    public void setCta(@androidx.annotation.Nullable com.cylara.logic.model.LiveVideoCTA Cta) {
        this.cta = Cta;
    }
}
