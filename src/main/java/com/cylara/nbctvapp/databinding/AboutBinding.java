/*
 * Binds the about screen's layout to an AboutPresenter. It pulls ten views out of the inflated
 * root, observes the presenter in slot 0 and, on a full binding pass, sets the gradient
 * background, the click listeners and the primary button's visibility. Clicks on the secondary,
 * retry, container and primary views each go through their own ClickListener, tagged with an index
 * that onItemClick turns into the matching presenter call. Dirty state lives in mDirtyFlags under
 * this object's lock: setters and change callbacks set bits and request a rebind, and
 * executeBindings consumes them.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.bindingadapters.FocusTermsBindings;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;
import com.nbcu.tve.oxygentv.androidtv.R;

public class AboutBinding extends RetryViewBinding implements ClickListener.ItemClickHandler {

    /**
     * Maps layout view ids to slots 5 to 9 of the ten-slot array that mapBindings fills; slots 0
     * to 4 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    @Nullable
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS.put(R.id.setting_icon, 5);
        SPARSE_VIEW_IDS.put(R.id.title, 6);
        SPARSE_VIEW_IDS.put(R.id.termsTv, 7);
        SPARSE_VIEW_IDS.put(R.id.updateTv, 8);
        SPARSE_VIEW_IDS.put(R.id.arrowIv, 9);
    }

    private final android.view.View.OnClickListener mCallbackFour;

    private final android.view.View.OnClickListener mCallbackOne;

    private final android.view.View.OnClickListener mCallbackThree;
    private final android.view.View.OnClickListener mCallbackTwo;
    /**
     * Starts with all bits set, so hasPendingBindings is true before any pass; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEW_IDS));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the presenter is the single observed object, held in slot
        // 0.
        super(bindingComponent, root, 1,
                (BrowseFrameLayout) bindings[0]
                , (ImageView) bindings[9]
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (RelativeLayout) bindings[3]
                , (Button) bindings[2]

                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        // Clears the binding tags mapBindings used to locate these views once they are stored in
        // fields.
        this.browseFrame.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallbackFour = new ClickListener(this, 4);
        this.mCallbackTwo = new ClickListener(this, 2);
        this.mCallbackThree = new ClickListener(this, 3);
        this.mCallbackOne = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on, so a full view setup is requested
            // only here.
            mDirtyFlags = 2L;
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
        // Only variable id 75 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (75 == variableId) {
            setViewModel((AboutPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboutPresenter ViewModel) {
        // Moves the slot 0 observation to the new presenter so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so a new presenter changes which object
            // clicks reach but does not rerun the view setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAboutViewModel((AboutPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAboutViewModel(AboutPresenter ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; any other property
        // change returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a bit set while views are being bound
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.browseFrame, ViewDataBinding.getColorFromResource(this.browseFrame, R.color.about_gradient_start), getColorFromResource(this.browseFrame, R.color.about_gradient_end));
            this.primaryButton.setOnClickListener(mCallbackFour);
            // Login state is read once per full pass, so a later login or logout shows only after
            // invalidateAll runs again.
            this.primaryButton.setVisibility(BooleanConversionAdapters.booleanToVisibility(NBCAuthManager.getInstance().isLoggedIn()));
            this.secondaryButton.setOnClickListener(mCallbackOne);
            this.container.setOnClickListener(mCallbackThree);
            FocusTermsBindings.setFocusTerms(this.container, this.titleText, this.messageText, this.image);
            this.retryButton.setOnClickListener(mCallbackTwo);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads the presenter at click time; if none is set the click is ignored.
        com.cylara.nbctvapp.settings.presenter.AboutPresenter ViewModel = this.viewModel;
        switch (index) {
            case 1: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onRetryButtonClick();
                }
                break;
            }
            case 3: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onContainerClick();
                }
                break;
            }
            case 4: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
}
