/*
 * Binds a caption-style setting row: a title chosen by the checked flag and a button whose text
 * comes from CaptionStyleViewModel.getColorName2(checked) and whose click calls
 * openColorDialog(checked). The view model is observed in local slot 0, so its whole-object change
 * notifications mark it dirty and trigger a rebind. Setters mark bits in dirtyFlags;
 * executeBindings takes them under the lock and recomputes only the texts whose masks match.
 * Clicks go through an IndexedClickListener to onItemClick, which reads checked and the view model
 * at click time.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class ToggleBinding extends BindableViewModelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, the root, title and button are found at bindings[0] to bindings[2].
        viewIdMap = null;
    }

    /**
     * Bit 0x1 is viewModel, 0x2 checked and 0x4 full invalidate.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final Button actionButton;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for the view model in setViewModel and onFieldChange.
        super(bindingComponent, root, 1);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);

        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        if (BR.checked == variableId) {
            // The BR.checked variable is stored through setEnabled into the checked field.
            setEnabled((boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.checked = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Moves the observation in slot 0 to the new view model, dropping any previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(CaptionStyleViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the view model dirty; other field ids return false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.checked;
        String viewModelColorName2 = null;
        CaptionStyleViewModel mViewModel = this.mViewModel;
        // checked ? settings_cc_text_color_title : settings_cc_background_color_title
        String checkedTitleViewAndroidStringSettingsCcTextColorTitleTitleViewAndroidStringSettingsCcBackgroundColorTitle =
                null;

        // Mask 0x7 is any of the three bits. Example: setEnabled(true) alone leaves 0x2, which
        // matches 0x6 and 0x7, so the title becomes settings_cc_text_color_title and the button
        // text becomes getColorName2(true), while 0x2 & 0x4 is zero and the listener is not set
        // again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The title depends only on checked, so a view model change (0x1) alone skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                checkedTitleViewAndroidStringSettingsCcTextColorTitleTitleViewAndroidStringSettingsCcBackgroundColorTitle =
                        checked
                                ? this.titleView
                                .getResources()
                                .getString(
                                        StringIds
                                                .settings_cc_text_color_title)
                                : this.titleView
                                .getResources()
                                .getString(
                                        StringIds
                                                .settings_cc_background_color_title);
            }

            // A null view model leaves the button text null.
            if (mViewModel != null) {
                // read viewModel.getColorName2(checked)
                viewModelColorName2 = mViewModel.getColorName2(checked);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter
                    .setText(
                            this.titleView,
                            checkedTitleViewAndroidStringSettingsCcTextColorTitleTitleViewAndroidStringSettingsCcBackgroundColorTitle);
        }
        // Only a full invalidate sets the click listener, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // com.cylara.commonui.databinding.ToggleBinding.actionButton.setOnClickListener(android.view.View.OnClickListener)
            this.actionButton.setOnClickListener(clickListener);
        }
        // Here 0x7 also covers 0x1, so a view model change or notification refreshes the button
        // text.
        if ((dirtyFlags & 0x7L) != 0) {

            // com.cylara.commonui.databinding.ToggleBinding.actionButton.setText(String)
            TextViewBindingAdapter.setText(this.actionButton, viewModelColorName2);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // checked
        boolean checked = this.checked;
        // Without a view model the click does nothing; position and view are ignored.
        CaptionStyleViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (mViewModel) != (null);

        // viewModel.openColorDialog(checked)
        if (viewModelJavaLangObjectNull) {
            mViewModel.openColorDialog(checked);
        }
    }
}
