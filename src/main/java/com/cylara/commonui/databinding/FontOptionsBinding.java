/*
 * Binds a caption font picker, made of a title and three radio buttons for sans serif, serif and
 * monospace, to a CaptionStyleViewModel. On each bind pass it asks the view model, once per
 * typeface, whether that typeface is selected and checks the buttons to match. A click on a button
 * passes that button's typeface to setFontStyle. Bit 0x1 marks a view model change and 0x2 a full
 * rebind. Only a full rebind sets the label texts and click listeners, while either bit recomputes
 * the checked states.
 */
package com.cylara.commonui.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public class FontOptionsBinding extends TabViewModelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RadioButton sansSerifButton;
    @NonNull
    private final RadioButton serifButton;
    @NonNull
    private final RadioButton monospaceButton;
    /**
     * The indexes given to the three listeners are 3 for monospace, 1 for sans serif and 2 for
     * serif, and they are the ids matched in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener monospaceClickListener;
    @Nullable
    private final android.view.View.OnClickListener sansSerifClickListener;
    @Nullable
    private final android.view.View.OnClickListener serifClickListener;

    /**
     * The flags start at -1, so the first executeBindings sees every bit set.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Slot 0 observes the new view model, so its change notifications reach
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FontOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FontOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one observed local field, the view model in slot 0.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.sansSerifButton = (android.widget.RadioButton) bindings[2];
        this.sansSerifButton.setTag(null);
        this.serifButton = (android.widget.RadioButton) bindings[3];
        this.serifButton.setTag(null);
        this.monospaceButton = (android.widget.RadioButton) bindings[4];
        this.monospaceButton.setTag(null);
        setRootTag(root);
        // listeners
        monospaceClickListener = new IndexedClickListener(this, 3);
        sansSerifClickListener = new IndexedClickListener(this, 1);
        serifClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in both masks in executeBindings, so a full pass sets texts,
                // listeners and checked states.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CaptionStyleViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty. A change reported under any
        // other property id returns false and leaves the radio buttons as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        CaptionStyleViewModel viewModel = this.viewModel;
        boolean viewModelValFontStyleSERIFBoolean = false;
        boolean viewModelValFontStyleMONOSPACEBoolean = false;
        boolean viewModelValFontStyleSANSSERIFBoolean = false;

        // For example, a whole-object change from the view model sets 0x1, and 0x1 & 0x3 is
        // nonzero, so isFontSelected is called again for each of the three typefaces. With no view
        // model all three stay false and every button is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read ViewModel.isFontSelected(Typeface.SERIF)
                viewModelValFontStyleSERIFBoolean = viewModel.isFontSelected(Typeface.SERIF);
                // read ViewModel.isFontSelected(Typeface.MONOSPACE)
                viewModelValFontStyleMONOSPACEBoolean = viewModel.isFontSelected(Typeface.MONOSPACE);
                // read ViewModel.isFontSelected(Typeface.SANS_SERIF)
                viewModelValFontStyleSANSSERIFBoolean = viewModel.isFontSelected(Typeface.SANS_SERIF);
            }
        }
        // Labels come from string resources on full passes only, and a later view model change
        // does not touch them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText.getResources().getString(StringIds.settings_cc_font_title));
            TextViewBindingAdapter.setText(this.sansSerifButton, sansSerifButton.getResources().getString(StringIds.settings_cc_font_sans_serif));
            this.sansSerifButton.setOnClickListener(sansSerifClickListener);
            TextViewBindingAdapter.setText(this.serifButton, serifButton.getResources().getString(StringIds.settings_cc_font_serif));
            this.serifButton.setOnClickListener(serifClickListener);
            TextViewBindingAdapter.setText(this.monospaceButton, monospaceButton.getResources().getString(StringIds.settings_cc_font_monospace));
            this.monospaceButton.setOnClickListener(monospaceClickListener);
        }
        // All three states are written as the view model reported them, so the view model alone
        // decides how many buttons end up checked.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sansSerifButton, viewModelValFontStyleSANSSERIFBoolean);
            CompoundButtonBindingAdapter.setChecked(this.serifButton, viewModelValFontStyleSERIFBoolean);
            CompoundButtonBindingAdapter.setChecked(this.monospaceButton, viewModelValFontStyleMONOSPACEBoolean);
        }
    }

    @Override
    public final void onItemClick(int __internalId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel
        CaptionStyleViewModel viewModel = this.viewModel;

        // Each case checks for a null view model first, so a click before setViewModel is ignored.
        switch(__internalId) {
            case 3: {
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel.setFontStyle(Typeface.MONOSPACE);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFontStyle(Typeface.SANS_SERIF);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel.setFontStyle(Typeface.SERIF);
                }
                break;
            }
        }
    }
}
