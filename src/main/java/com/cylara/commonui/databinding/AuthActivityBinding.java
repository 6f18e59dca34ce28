/*
 * Binds the authentication screen layout to an AuthViewModel. It pushes the view model's logo,
 * hero image URL and gradient colours into an included header binding, the cropped image view and
 * the status-bar background. It also hands the same view model to an included toolbar binding.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, works out which values to recompute,
 * writes the views and then runs the two included bindings.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public class AuthActivityBinding extends AuthScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the root (slot 0) includes the toolbar layout as slot 5, and the
        // frame layout at slot 3 includes the header layout as slot 4. This is how the super
        // constructor receives both included bindings from the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"auth_toolbar"},
            new int[] {5},
            new int[] {com.cylara.commonui.LayoutIds.auth_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"auth_activity_header"},
            new int[] {4},
            new int[] {com.cylara.commonui.LayoutIds.auth_activity_header});
        // These views have ids but no expressions; mapping them to slots 6 and 7 lets them still
        // be handed to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.root_view_group, 6);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.content, 7);
    }
    /**
     * Dirty bits: 0x1 header binding, 0x2 toolbar binding, 0x4 view model, 0x8 full invalidate.
     * Bits 0x10 to 0x80 are only set on the local copy inside executeBindings to record which
     * gradient branch was taken. The value starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final com.cylara.commonui.widgets.FitSystemWindowFrameLayout rootLayout;
    @NonNull
    private final android.view.View statusBarBackground;

    public AuthActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields (0 header, 1 toolbar, 2 view model), matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.cylara.commonui.databinding.AuthActivityHeaderBinding) bindings[4]
            , (com.cylara.commonui.widgets.RightCropImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.cylara.commonui.databinding.AuthToolbarBinding) bindings[5]
            );
        this.frameLayout.setTag(null);
        this.cropImageView.setTag(null);
        this.rootLayout = (com.cylara.commonui.widgets.FitSystemWindowFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBarBackground = (android.view.View) bindings[2];
        this.statusBarBackground.setTag(null);
        setRootTag(root);
        // Runs last because it touches includedBinding and toolbarBinding, which the super
        // constructor has already set, and it schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs both
        // of them.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full rebind refreshes the toolbar and
        // header as well.
        includedBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.cylara.commonui.databinding.AuthActivityHeaderBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((com.cylara.commonui.databinding.AuthToolbarBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false so the caller can tell
        // this layout has no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner, so they bind against the same
        // lifecycle as this layout.
        includedBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable AuthViewModel viewModel) {
        // Slot 2 moves the observer registration to the new view model, or drops it for null, so
        // later whole-object notifications from it reach onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs while views are being
        // written leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAuthDataGradientStart = 0;
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
        boolean viewModelHasShowData = false;
        int gradientStartColor = 0;
        int gradientEndColor = 0;
        int viewModelAuthDataGradientEnd = 0;
        com.cylara.commonui.components.ui.authentication.helper.AuthData viewModelAuthData = null;
        java.lang.String viewModelBrandLogo = null;
        boolean viewModelHasNoShowData = false;
        java.lang.String viewModelAuthDataHeroImageUrl = null;

        // Mask 0xc means the view model changed or a full invalidate is pending. With a null view
        // model hasShowData stays false, so the logo is shown, both URLs are null and the resource
        // gradient is used.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelHasShowData = viewModel.hasShowData();
                    viewModelAuthData = viewModel.getAuthData();
                    viewModelBrandLogo = viewModel.getBrandLogo();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // Example: after setViewModel with hasShowData true, the local flags go from 0x4
                // to 0xa4, which selects the AuthData gradient reads below. With false they become
                // 0x54 and the brand resource colours are used instead.
                if(viewModelHasShowData) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                viewModelHasNoShowData = !viewModelHasShowData;
                if (viewModelAuthData != null) {
                    viewModelAuthDataHeroImageUrl = viewModelAuthData.getHeroImageUrl();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Gradient values are read from AuthData only on the show-data branch; if AuthData
                // is null they stay 0.
                if (viewModelAuthData != null) {
                    viewModelAuthDataGradientEnd = viewModelAuthData.getGradientEnd();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelAuthData != null) {
                    viewModelAuthDataGradientStart = viewModelAuthData.getGradientStart();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Resource colours are resolved through the context of statusBarBackground.
            gradientStartColor = viewModelHasShowData ? viewModelAuthDataGradientStart : getColorFromResource(statusBarBackground, ColorResources.brandGradientLight);
            gradientEndColor = viewModelHasShowData ? viewModelAuthDataGradientEnd : getColorFromResource(statusBarBackground, ColorResources.brandGradientDark);
        }

            long tempDirtyVar2 = 0xcL & dirtyFlags;
            if (tempDirtyVar2 != 0) {

                // The header shows its logo exactly when there is no show data.
                this.includedBinding.setLogoVisible(viewModelHasNoShowData);
                this.includedBinding.setLogoUrl(viewModelBrandLogo);
                com.cylara.commonui.binding.ImageBindingAdapter.setImageAuthUrl(this.cropImageView, viewModelAuthDataHeroImageUrl);
                com.cylara.commonui.binding.GradientBindingAdapter.setBackgroundGradient(this.statusBarBackground, gradientStartColor, gradientEndColor);
                this.toolbarBinding.setAuthViewModel(viewModel);
            }
        // The included bindings run after this layout has pushed its values into them, within the
        // same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(toolbarBinding);
    }

    private boolean onHeaderChanged(com.cylara.commonui.databinding.AuthActivityHeaderBinding headerBinding, int fieldId) {
        // Only whole-object notifications set bit 0x1. executeBindings never tests 0x1, so this
        // bit only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(com.cylara.commonui.databinding.AuthToolbarBinding toolbarBinding, int fieldId) {
        // Same as the header case with bit 0x2, which executeBindings also never tests.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(AuthViewModel viewModel, int fieldId) {
        // A whole-object change sets the same bit as setViewModel, so every view-model-derived
        // value is recomputed. Notifications for individual properties return false and are
        // ignored here.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
