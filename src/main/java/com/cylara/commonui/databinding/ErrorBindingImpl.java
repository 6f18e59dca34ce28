/*
 * Binds a DataError and an enabled flag onto an error panel with an icon, a title, a message and a
 * retry button. The enabled flag picks the icon drawable and the colours of the background, title
 * and message. The error object is observed in slot 0, and its visible field controls whether the
 * container is shown. Dirty bits are 0x1 for the error, 0x2 for enabled, 0x4 for the error's
 * visible field and 0x8 for a full invalidate. A retry tap goes through a single click callback to
 * the current error.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.model.DataError;

public class ErrorBindingImpl extends ErrorBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Built in the constructor with this binding as callback and source id 1, and attached to the
     * retry button only on the invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback130;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout errorContainer;
    @NonNull
    private final android.widget.ImageView errorIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView messageText;

    public ErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the container, icon, title and message views sit at 0 to 3 and the retry
        // button sits at 4; no id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            );
        this.errorContainer = (android.widget.FrameLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[1];
        this.errorIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // 0x8 is inside both the 0xa and the 0xd masks, so the first pass computes colours and
        // visibility and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BindingVariables.enabled == variableId) {
            // The cast unboxes, so a null Object passed for this id throws a NullPointerException.
            setEnabledState((boolean) variable);
        }
        else if (BindingVariables.error == variableId) {
            setError((com.cylara.logic.model.DataError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledState(boolean EnabledState) {
        // The flag is a plain boolean and is not observed; only calling this setter again marks
        // 0x2.
        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable com.cylara.logic.model.DataError Error) {
        // The error is observed in slot 0, so its notifications come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Error);
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.error);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((com.cylara.logic.model.DataError) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(com.cylara.logic.model.DataError Error, int fieldId) {
        // A whole-object change marks 0x1, and every error-dependent view is refreshed. A change
        // to only the visible field marks 0x4, which refreshes just the container's visibility.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable enabledStateDrawableIcVideoError = null;
        boolean enabledState = mEnabledState;
        DataError error = mError;
        boolean errorVisible04 = false;
        int colorResourcesSettingsBodyColorChild2TextDark;
        int colorResourcesWhiteChild2ColorPrimaryDark;
        int colorResourcesSettingsHeaderColor;

        // 0xa is the enabled bit or the invalidate bit; changing the error alone never reloads
        // drawables or colours.
        if ((dirtyFlags & 0xaL) != 0) {

        // mark the flags that depend on the enabled state
        if((dirtyFlags & 0xaL) != 0) {
            if(enabledState) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            if(enabledState) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

                // For example, enabled true gives the dark error icon, a white container,
                // settingsHeaderColor for the title and settingsBodyColor for the message; enabled
                // false gives the plain icon, colorPrimaryDark, a white title and textDark.
                enabledStateDrawableIcVideoError = ViewDataBinding.getDrawableFromResource(this.errorIcon,
                        enabledState ? DrawableIds.ic_video_error_dark : DrawableIds.ic_video_error);
                colorResourcesSettingsBodyColorChild2TextDark = ViewDataBinding.getColorFromResource(this.messageText,
                        enabledState ? ColorResources.settingsBodyColor : ColorResources.textDark);
                colorResourcesWhiteChild2ColorPrimaryDark = ViewDataBinding.getColorFromResource(this.errorContainer,
                        enabledState ? ColorResources.white : ColorResources.colorPrimaryDark);
                colorResourcesSettingsHeaderColor = ViewDataBinding.getColorFromResource(this.titleText,
                        enabledState ? ColorResources.settingsHeaderColor : ColorResources.white);
        }
        else {
            // These zeros only satisfy definite assignment; the colours are applied only under the
            // same 0xa test, so the zeros are never written to a view.
            colorResourcesSettingsHeaderColor = 0;
            colorResourcesSettingsBodyColorChild2TextDark = 0;
            colorResourcesWhiteChild2ColorPrimaryDark = 0;
        }
        // 0xd is the error bit, the visible bit or the invalidate bit; a null error leaves visible
        // false, and that false is converted to the container's visibility.
        if ((dirtyFlags & 0xdL) != 0 && error != null) {
            // read error.isVisible()
            errorVisible04 = error.isVisible();
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(errorVisible04));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                this.errorContainer.setBackground(Converters.convertColorToDrawable(colorResourcesWhiteChild2ColorPrimaryDark));
            }
            ImageViewBindingAdapter.setImageDrawable(this.errorIcon, enabledStateDrawableIcVideoError);
            this.titleText.setTextColor(colorResourcesSettingsHeaderColor);
            this.messageText.setTextColor(colorResourcesSettingsBodyColorChild2TextDark);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback object never changes, so it is attached once, on the pass that follows
            // an invalidate.
            this.button.setOnClickListener(mCallback130);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // error != null
        boolean errorJavaLangObjectNull = false;
        // mError is read once into a local, so a setError running during the tap cannot change the
        // object between the null check and the call.
        com.cylara.logic.model.DataError error = mError;

        errorJavaLangObjectNull = (error) != (null);
        if (errorJavaLangObjectNull) {
            // sourceId is not checked, because this layout registers only one click source.
            error.retryTapped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
