/*
 * Binds one caption color option to a row that shows a swatch, a name and a border, and sends row
 * clicks to the caption style view model. Setters and change callbacks only set bits in
 * pendingFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits in one step and updates only the views whose inputs changed. The bits are 1 for a new
 * option, 2 for a new view model, 4 and 8 for the option's value and name properties, and 16 for a
 * full invalidate.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.logic.model.ColorOption;

public class SettingsCcColorPickerItemBinding extends ViewModelBindingBase implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    @NonNull
    private final LinearLayout clickTarget;
    @NonNull
    private final RelativeLayout borderView;
    @NonNull
    private final View swatch;
    @NonNull
    private final TextView label;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Every read and write of these dirty bits happens while holding this object's lock.
     */
    private long pendingFlags;

    public SettingsCcColorPickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 4 tagged views under the root and returns them in the order the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }

    private SettingsCcColorPickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the color option and 1 for the view model.
        super(bindingComponent, root, 2);
        this.pendingFlags = -1L;
        this.clickTarget = (LinearLayout) bindings[0];
        this.clickTarget.setTag(null);
        this.borderView = (RelativeLayout) bindings[1];
        this.borderView.setTag(null);
        this.swatch = (View) bindings[2];
        this.swatch.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.setRootTag(root);
        // The listener gets this binding as its ClickCallback and id 1; it is attached to
        // clickTarget only on a rebind with bit 16 set.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable this layout does not declare, so the caller can tell the
        // ID was not used.
        if (BindingVariables.colorItem == variableId) {
            this.setColorItem((ColorOption) variable);
        } else {
            if (BindingVariables.viewModel != variableId) {
                return false;
            }

            this.setViewModel((CaptionStyleViewModel) variable);
        }

        return true;
    }

    public void setColorItem(@Nullable ColorOption ColorItem) {
        // Registering slot 0 makes property changes on the option reach onFieldChange with
        // localFieldId 0; the value is kept in the inherited item field.
        this.updateRegistration(0, ColorItem);
        this.item = ColorItem;
        synchronized(this) {
            this.pendingFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.colorItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CaptionStyleViewModel CaptionStyleViewModel) {
        // Bit 2 is in no mask in executeBindings, so a new view model alone changes no view; it is
        // read only when a click arrives.
        this.updateRegistration(1, CaptionStyleViewModel);
        this.viewModel = CaptionStyleViewModel;
        synchronized(this) {
            this.pendingFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onColorItemChange((ColorOption) object, fieldId);
            case 1:
                return this.onViewModelChange((CaptionStyleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onColorItemChange(ColorOption ColorItem, int fieldId) {
        synchronized(this) {
            // _all means the whole option changed, so bit 1 redoes selection, name and color; a
            // colorValue or colorName change sets only its own bit.
            if (fieldId == BindingVariables._all) {
                this.pendingFlags |= 1L;
                return true;
            } else if (fieldId == BindingVariables.colorValue) {
                this.pendingFlags |= 4L;
                return true;
            } else if (fieldId == BindingVariables.colorName) {
                this.pendingFlags |= 8L;
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean onViewModelChange(CaptionStyleViewModel CaptionStyleViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.pendingFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        CaptionStyleViewModel viewModel1 = this.viewModel;
        ColorOption item = this.item;
        // Nothing happens on a click while no view model is set; a null item is still passed to
        // selectColor.
        boolean hasViewModel = false;
        if (viewModel1 != null) {
            hasViewModel = true;
        }

        if (hasViewModel) {
            viewModel1.selectColor(item);
        }

    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0L;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the update sets
            // fresh bits and schedules another pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ColorOption item = this.item;
        String colorName = null;
        // 29 is 16|8|4|1, covering every input the views read from the option.
        long itemFlags = pendingFlags & 29L;
        int itemSelected = 0;
        Drawable borderDrawable = null;
        int colorValue = 0;
        if (itemFlags != 0L) {
            // Selection is read only for a new option or a full invalidate (16|1). Name or value
            // property changes leave the border and text color as they were.
            long selectionFlags = pendingFlags & 17L;
            if (selectionFlags != 0L) {
                boolean itemSelected1 = false;
                if (item != null) {
                    itemSelected1 = item.isSelected();
                }

                if (selectionFlags != 0L) {
                    if (itemSelected1) {
                        pendingFlags |= 64L;
                        pendingFlags |= 256L;
                    } else {
                        pendingFlags |= 32L;
                        pendingFlags |= 128L;
                    }
                }

                // With no option, itemSelected1 stays false, so the label gets the body color and
                // the border gets the unselected drawable.
                itemSelected = ViewDataBinding.getColorFromResource(this.label, itemSelected1 ? ColorResources.colorSelected : ColorResources.settingsBodyColor);
                if (itemSelected1) {
                    borderDrawable = ViewDataBinding.getDrawableFromResource(this.borderView, DrawableIds.rectangle_border_selected);
                } else {
                    borderDrawable = ViewDataBinding.getDrawableFromResource(this.borderView, DrawableIds.rectangle_border);
                }
            }

            // Example: a colorName change gives pendingFlags 8. 8 & 25 is nonzero, so only the
            // name is fetched, while 8 & 17 and 8 & 21 are zero.
            if ((pendingFlags & 25L) != 0L && item != null) {
                colorName = item.getColorName();
            }

            if ((pendingFlags & 21L) != 0L && item != null) {
                colorValue = item.getColorValue();
            }
        }

        if ((pendingFlags & 16L) != 0L) {
            this.clickTarget.setOnClickListener(this.clickListener);
        }

        if ((pendingFlags & 17L) != 0L) {
            ViewBindingAdapter.setBackground(this.borderView, borderDrawable);
            this.label.setTextColor(itemSelected);
        }

        if ((pendingFlags & 21L) != 0L) {
            // With a null option, colorValue stays 0 and that value is still turned into the
            // swatch background.
            ViewBindingAdapter.setBackground(this.swatch, Converters.convertColorToDrawable(colorValue));
        }

        if ((pendingFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.label, colorName);
        }

    }
}
