/*
 * Binds a profile settings screen to an AuthViewModel2. Two observable boolean flags from the view
 * model drive the visibility of backgroundView and footerView, and the view model is passed to the
 * included plan-details binding. A fixed gradient is applied to the browse layout on a full pass.
 * setProfile and the change callbacks only OR bits into mDirtyFlags. executeBindings snapshots and
 * clears those bits to decide which of these four updates to run, with each flag read and observed
 * only when its own mask is hit.
 */
package com.cylara.nbctvapp.databinding;

import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.nbctvapp.auth.AuthViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsProfileBinding extends BrowseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. Index 0 is the browse root, which holds the profile list-item
        // include at slot 3. Slots 1 and 2 are the overlay views found by id through
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_settings_profile_list_item"},
            new int[] {3},
            new int[] {R.layout.view_settings_profile_list_item});
        // These two ids carry no expressions; the map only lets mapBindings place the views at
        // indices 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signed_in_success_overlay, 1);
        sViewsWithIds.put(R.id.linkprovider_success_overlay, 2);
    }

    public SettingsProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observation slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (BrowseFrameLayout) bindings[0]
            , (View) bindings[2]
            , (PlanDetailsBinding) bindings[3]
            , (View) bindings[1]
            );
        this.browseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies within every mask executeBindings tests (0x8b, 0x83, 0x82, 0x8a and
                // 0x80). A full invalidation therefore re-reads both flags, re-sends the profile
                // and reapplies the gradient.
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 348, 66 and 382 return true and go to their setters, and id 75 goes to setProfile.
        // For id 66 the cast to boolean unboxes, so a null value there throws
        // NullPointerException.
        if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        else if (66 == variableId) {
            setVisibleFlag((boolean) variable);
        }
        else if (382 == variableId) {
            setPosition((Point) variable);
        }
        else if (75 == variableId) {
            setProfile((AuthViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent value) {
    }
    public void setVisibleFlag(boolean value) {
    }
    public void setPosition(@Nullable Point value) {
    }
    public void setProfile(@Nullable AuthViewModel2 Profile) {
        // Slot 1 now watches this view model, so its property callbacks reach onChangeProfile.
        updateRegistration(1, Profile);
        this.viewModel = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the first flag, 1 the view model, 2 the plan-details include and 3 the second
        // flag. Their bits are 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDeviceInfo((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProfile((AuthViewModel2) object, fieldId);
            case 2 :
                return onChangeProfileOverlay((PlanDetailsBinding) object, fieldId);
            case 3 :
                return onChangeProfileMvpdLoginEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDeviceInfo(ObservableBoolean ProfileDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(AuthViewModel2 Profile, int fieldId) {
        // Field id 0 sets 0x2, which re-derives everything from the profile. Id 149 sets 0x8 and
        // id 99 sets 0x1, and each of those re-reads only one flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileOverlay(PlanDetailsBinding ProfileOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileMvpdLoginEnabled(ObservableBoolean ProfileMvpdLoginEnabled, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel2 profile = this.viewModel;
        boolean profileMvpdLoginEnabledGet = false;
        boolean profileNbcLoginEnabledGet;

        // 0x8b gathers every bit that affects either flag. Inside it, 0x83 re-reads the first flag
        // (slot 0) and 0x8a re-reads the second (slot 3). Example: a slot-3 change sets 0x8; since
        // 0x8 & 0x83 = 0 and 0x8 & 0x8a = 0x8, only the second flag is read.
        if ((dirtyFlags & 0x8bL) != 0) {
            ObservableBoolean profileMvpdLoginEnabled = null;
            if ((dirtyFlags & 0x83L) != 0) {
                ObservableBoolean profileNbcLoginEnabled;
                if (profile != null) {
                    profileNbcLoginEnabled = profile.getNbcLoginEnabled();
                }
                else {
                    profileNbcLoginEnabled = null;
                }
                // Re-registering follows the flag object the current profile returns. A null
                // profile or flag unregisters slot 0, and the value falls back to false.
                updateRegistration(0, profileNbcLoginEnabled);
                if (profileNbcLoginEnabled != null) {
                    profileNbcLoginEnabledGet = profileNbcLoginEnabled.get();
                }
                else {
                    profileNbcLoginEnabledGet = false;
                }
            }
            else {
                // Here the first flag is left false but not used, because its visibility update at
                // 0x83 runs only under this same mask.
                profileNbcLoginEnabledGet = false;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (profile != null) {
                    profileMvpdLoginEnabled = profile.getMvpdLoginEnabled();
                }
                // Slot 3 follows the same pattern. profileMvpdLoginEnabledGet keeps its false
                // default when the profile or the flag is null.
                updateRegistration(3, profileMvpdLoginEnabled);
                if (profileMvpdLoginEnabled != null) {
                    profileMvpdLoginEnabledGet = profileMvpdLoginEnabled.get();
                }
            }
        }
        else {
            profileNbcLoginEnabledGet = false;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The gradient colors come from fixed resources, so they are applied only on a full
            // pass.
            GradientBackgroundTransitionBindingAdapter.setGradientColors(this.browseLayout, ViewDataBinding.getColorFromResource(this.browseLayout, R.color.my_profile_gradient_start), ViewDataBinding.getColorFromResource(this.browseLayout, R.color.my_profile_gradient_end));
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // booleanToVisibility turns the flag into a View visibility value, and a false that
            // comes from a null profile takes the same path.
            this.backgroundView.setVisibility(BooleanConversionAdapters.booleanToVisibility(profileNbcLoginEnabledGet));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The include gets the whole profile, which is null when none is set.
            this.headerBinding.setPlanDetails(profile);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.footerView.setVisibility(BooleanConversionAdapters.booleanToVisibility(profileMvpdLoginEnabledGet));
        }
        // The include executes last, so it binds the profile handed to it just above.
        executeBindingsOn(this.headerBinding);
    }
    // bit set of the bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
