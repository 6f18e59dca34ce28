/*
 * Binds a settings card: the icon, title and description come from an observed SettingsItem, and a
 * nullable focus flag plus a gradient event drive the card's alpha and gradient transition.
 * Setters and item property changes mark bits in mDirtyFlags (1 item, 2 view model, 4 gradient
 * event, 8 focus, 16 to 256 single item properties, 512 full invalidation). executeBindings
 * snapshots and clears the bits and updates each view only when its mask overlaps them. A null
 * focus flag is read as false.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.settings.SettingsViewModel2;

public class ViewSettingsListItemBinding extends SettingsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 512.
     */
    private long mDirtyFlags = -1L;

    public ViewSettingsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card in 0, the icon in 1, the title in 2 and the description in 3,
        // located by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void setSettingsItem(@Nullable SettingsItem settingsItem) {
        // Registered as local field 0, so the item's property changes come back through
        // onSettingsItemChange.
        updateRegistration(0, settingsItem);
        this.item = settingsItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float alpha = 0.0f;
        int drawableResourceId = 0;
        boolean focusedUnboxed = false;
        String descriptionText = null;
        int gradientStart = 0;
        String titleText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsItem settingsItem = this.item;
        GradientBackgroundEvent gradientBackgroundEvent = this.gradientEvent;
        // A nullable Boolean; null is handled below as unfocused.
        Boolean focused = this.flag;
        {
            int gradientEnd = 0;
            boolean settingsItemNotNull = settingsItem != null;
            // Each read below also needs a non-null item, so a null item leaves icon id 0, both
            // gradient colors 0 and both texts null.
            if ((dirtyFlags & 1021L) != 0) {
                if ((dirtyFlags & 577L) != 0 && settingsItemNotNull) {
                    drawableResourceId = settingsItem.getDrawableResourceId();
                }
                // Mask 573 (bits 1, 4, 8, 16, 32, 512) re-reads the colors when the item, event,
                // focus or item properties 18 or 194 change, because the transition call below
                // takes all of them together.
                if ((dirtyFlags & 573L) != 0 && settingsItemNotNull) {
                    gradientStart = settingsItem.getGradientStart();
                    gradientEnd = settingsItem.getGradientEnd();
                }
                if ((dirtyFlags & 769L) != 0 && settingsItemNotNull) {
                    descriptionText = settingsItem.getDescriptionText();
                }
                if ((dirtyFlags & 641L) != 0 && settingsItemNotNull) {
                    titleText = settingsItem.getTitleText();
                }
            }
            if ((dirtyFlags & 573L) != 0) {
                // For example, a null flag unboxes to false, which yields alpha 0.7 below.
                focusedUnboxed = ViewDataBinding.safeUnbox(focused);
                if ((dirtyFlags & 520L) != 0) {
                    if (focusedUnboxed) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if ((dirtyFlags & 520L) != 0) {
                    // unfocused cards are dimmed
                    alpha = focusedUnboxed ? 1.0f : 0.7f;
                }
            }
            if ((dirtyFlags & 520L) != 0) {
                // setAlpha exists from API level 11 on; the check skips the call on older levels.
                if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.card.setAlpha(alpha);
                }
            }
            if ((dirtyFlags & 573L) != 0) {
                // The event, focus state and both colors go into one call, so a change to any of
                // them re-runs the transition.
                GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.card, gradientBackgroundEvent, focusedUnboxed, gradientStart, gradientEnd);
            }
            if ((dirtyFlags & 577L) != 0) {
                // For example, property 325 sets bit 64, which among these masks is only in 577,
                // so only the icon is rebound.
                ImageUrlBindingAdapter.setImageResourceId(this.icon, drawableResourceId);
            }
            if ((dirtyFlags & 769L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            }
            if ((dirtyFlags & 641L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, titleText);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSettingsItemChange((SettingsItem) object, fieldId);
            case 1:
                return onSettingsViewModelChange((SettingsViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setSettingsItem((SettingsItem) variable);
        } else if (17 == variableId) {
            setSettingsViewModel((SettingsViewModel2) variable);
        } else if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else if (66 == variableId) {
            setFocused((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewSettingsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the item and the view model.
        super(bindingComponent, root, 2, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.gradientEvent = gradientEvent;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    public void setFocused(@Nullable Boolean focused) {
        // Stored in the field named flag, which executeBindings reads as the focus state.
        this.flag = focused;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private boolean onSettingsItemChange(SettingsItem settingsItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Each property id sets its own bit: 18 and 194 re-run the gradient, 325 the icon, 244
            // the title and 178 the description.
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            case 194:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            case 325:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            case 244:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            case 178:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSettingsViewModelChange(SettingsViewModel2 settingsViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setSettingsViewModel(@Nullable SettingsViewModel2 settingsViewModel) {}
}
