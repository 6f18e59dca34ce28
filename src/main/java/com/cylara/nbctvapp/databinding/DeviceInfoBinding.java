/*
 * Binds a SettingsPageViewModel to a device-info screen: the text views, the loading indicator,
 * the gradient background, an image and an included error layout. Setting the view model, or a
 * property change it reports, sets bits in mDirtyFlags. executeBindings then snapshots those bits
 * and re-reads only the getters whose masks match, before pushing the values into the views. Error
 * state comes through a LiveData of ErrorViewModel, whose value is forwarded to the included
 * binding. That binding's invalidation, pending state, lifecycle owner and execution follow this
 * binding's own.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class DeviceInfoBinding extends LoadingScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 is the size of the bindings array that mapBindings fills; slot 12 (the FrameLayout)
        // hosts the bff_error_data_view include, whose binding is stored at index 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(12,
                new String[]{"bff_error_data_view"},
                new int[]{14},
                new int[]{R.layout.bff_error_data_view});
        // Views that have ids but no binding expressions, mapped to indices 15 to 19; the
        // constructor hands these to the superclass as plain TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.your_device_tv, 15);
        sViewsWithIds.put(R.id.device_name_tv, 16);
        sViewsWithIds.put(R.id.device_model_tv, 17);
        sViewsWithIds.put(R.id.app_version, 18);
        sViewsWithIds.put(R.id.support_id_tv, 19);
    }

    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final FrameLayout frameContainer;
    @Nullable
    private final BaseBinding errorDataView;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView firstDetailText;
    @NonNull
    private final TextView secondDetailText;
    @NonNull
    private final TextView thirdDetailText;
    @NonNull
    private final TextView fourthDetailText;
    @NonNull
    private final TextView fifthDetailText;
    @NonNull
    private final TextView sixthDetailText;
    // one bit per binding expression that has to be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills the 20-slot array from the include table and
     * id map, and the private constructor then takes its views by index.
     */
    public DeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes,
                sViewsWithIds));
    }

    private DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots that onFieldChange handles: 0 for the error LiveData,
        // 1 for its current ErrorViewModel and 2 for the view model.
        super(bindingComponent, root, 3, (BrowseFrameLayout) bindings[0], (TextView) bindings[18],
                (TextView) bindings[17], (TextView) bindings[16], (ThreeDotLoadingView) bindings[13],
                (ImageView) bindings[1], (ScrollView) bindings[9],
                (TextView) bindings[19], (TextView) bindings[15]);

        this.browseFrame.setTag(null);
        this.loadingView.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.frameContainer = (FrameLayout) bindings[12];
        this.frameContainer.setTag(null);
        this.errorDataView = (BaseBinding) bindings[14];
        // Registers the included error binding as a child of this binding.
        setContainedBinding(this.errorDataView);
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.firstDetailText = (TextView) bindings[3];
        this.firstDetailText.setTag(null);
        this.secondDetailText = (TextView) bindings[4];
        this.secondDetailText.setTag(null);
        this.thirdDetailText = (TextView) bindings[5];
        this.thirdDetailText.setTag(null);
        this.fourthDetailText = (TextView) bindings[6];
        this.fourthDetailText.setTag(null);
        this.fifthDetailText = (TextView) bindings[7];
        this.fifthDetailText.setTag(null);
        this.sixthDetailText = (TextView) bindings[8];
        this.sixthDetailText.setTag(null);
        this.imageView.setTag(null);
        this.scrollView.setTag(null);
        // invalidateAll runs last, so the first executeBindings pass evaluates every expression,
        // with a null view model until setViewModel is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of every mask in executeBindings, so this
            // single bit re-runs every expression, including the constant setPosition(800).
            mDirtyFlags = 1024;
        }
        // The included binding is invalidated too, so its expressions refresh in the same rebind.
        errorDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still waiting in the included error layout also count as pending here.
        if (errorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 75 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // ignored and false is returned.
        if (75 == variableId) {
            setViewModel((SettingsPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingsPageViewModel ViewModel) {
        // Moves observer slot 2 onto the new view model, so its property changes arrive in
        // onFieldChange as localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 appears in every mask except the 0x400-only one, so replacing the view model
            // re-reads every getter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        errorDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onDataChanged((MutableLiveData<ErrorViewModel>) object, fieldId);
            case 1:
                return onErrorDataChanged((ErrorViewModel) object, fieldId);
            case 2:
                return onViewModelChanged((SettingsPageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(MutableLiveData<ErrorViewModel> Data, int fieldId) {
        // Bit 0x1 appears only in mask 0x407, so a LiveData emission just re-reads the error value
        // and re-forwards it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorDataChanged(ErrorViewModel ErrorData, int fieldId) {
        // Bit 0x2 also appears only in mask 0x407, so a change inside the current ErrorViewModel
        // just passes it to the included binding again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property id reaches only its own expressions: 18 and 194 reach the gradient (0x41c),
     * 390 the image, 374 the details and scroll visibility, 373 titleView, 84 subtitleView and 22
     * the loading view; id 0 sets 0x4, which re-reads everything.
     */
    private boolean onViewModelChanged(SettingsPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 390) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 374) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 373) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by notifications that arrive while this
            // pass runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; if it is null, every local keeps its default (null text, 0
        // ints, false booleans), and those defaults are bound.
        SettingsPageViewModel viewModel = mViewModel;
        LiveData<ErrorViewModel> errorData = null;
        String apiBaseUrl = null;
        CharSequence text = null;
        ErrorViewModel errorDataViewModel = null;
        boolean isHidden = false;
        String environmentName = null;
        boolean isShow = false;
        String appName = null;
        String title = null;
        boolean _null = false;
        int color2 = 0;
        int color1 = 0;
        String key = null;
        String appVersion = null;
        String userId = null;
        int imageResId = 0;

        // 0x7ff is the union of all 11 bits. Example: a change to property 373 leaves dirtyFlags
        // at 0x80; 0x484 & 0x80 is non-zero, so only getText is read and titleView set, while
        // 0x404 & 0x80 is 0 and the detail texts are left alone.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x444L) != 0) {
                if (viewModel != null) {
                    isShow = viewModel.hasDataUrl();
                }
                // The details layout and the scroll view receive opposite booleans from
                // hasDataUrl.
                _null = !isShow;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (viewModel != null) {
                    text = viewModel.getText();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // the loading indicator is shown until the view model has finished loading
                isHidden = !(viewModel != null ? viewModel.isFinishedLoading() : false);
            }
            if ((dirtyFlags & 0x407L) != 0) {
                if (viewModel != null) {
                    errorData = viewModel.getErrorLiveData();
                }
                // Slot 0 is re-pointed at whatever LiveData the current view model returns; its
                // value is then observed in slot 1, so both a new emission and a change inside the
                // value set dirty bits.
                updateLiveDataRegistration(0, errorData);

                if (errorData != null) {
                    errorDataViewModel = errorData.getValue();
                }
                updateRegistration(1, errorDataViewModel);
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (viewModel != null) {
                    appName = viewModel.getAppName();
                    apiBaseUrl = viewModel.getApiBaseUrl();
                    key = viewModel.getAppKey();
                    environmentName = viewModel.getEnvironment();
                    userId = viewModel.getUserId();
                    appVersion = viewModel.getAppVersion();
                }
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (viewModel != null) {
                    // The value from getOffset is passed to setImageResourceId below as the image
                    // resource id.
                    imageResId = viewModel.getOffset();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x41cL) != 0) {
                if (viewModel != null) {
                    color2 = viewModel.getGridSpan();
                    // color1 comes from getPosition and color2 from getGridSpan, and both are
                    // passed in that order to setGradientColors.
                    color1 = viewModel.getPosition();
                }
            }
        }

        if ((dirtyFlags & 0x41cL) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientColors(
                    browseFrame, color1, color2);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(isHidden));
            // The visibility adapter and setLoading receive the same flag.
            ThreeDotLoadingView.setLoading(loadingView, isHidden);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            this.errorDataView.setViewModel(errorDataViewModel);
        }
        // Runs only on full invalidation, because invalidateAll is the only code that sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            this.errorDataView.setPosition(800);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.detailsLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(isShow));
            this.scrollView.setVisibility(BooleanConversionAdapters.booleanToVisibility(_null));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.firstDetailText, environmentName);
            TextViewBindingAdapter.setText(this.secondDetailText, appName);
            TextViewBindingAdapter.setText(this.thirdDetailText, key);
            TextViewBindingAdapter.setText(this.fourthDetailText, apiBaseUrl);
            TextViewBindingAdapter.setText(this.fifthDetailText, appVersion);
            TextViewBindingAdapter.setText(this.sixthDetailText, userId);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            ImageUrlBindingAdapter.setImageResourceId(this.imageView, imageResId);
        }
        // Runs the included binding's pending work now, after its view model has been set above,
        // so both layouts update in the same pass.
        executeBindingsOn(errorDataView);
    }
}
