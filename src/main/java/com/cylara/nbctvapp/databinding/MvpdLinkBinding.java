/*
 * Binds an AuthViewModel2, held as planDetails, to a panel of account views. NBC sign-in state
 * decides which of three RelativeLayouts is visible. MVPD sign-in state toggles the logo,
 * subtitle, price and footer and picks the secondary button's label, and four buttons send clicks
 * back to the view model. Setting the variable, or any observed property change, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and re-reads only the values whose masks they hit. invalidateAll sets 0x80, which every
 * view-updating mask contains, so the first bind updates every view and attaches the listeners.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.auth.AuthViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

public class MvpdLinkBinding extends PlanDetailsBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that need no binding expressions to slots 13 to 24 of the array
     * that mapBindings builds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The click listeners are created once in the constructor and are attached only when bit 0x80
     * is set. The number given to each ClickListener matches a case in onItemClick.
     */
    @Nullable
    private final View.OnClickListener callbackThree;
    @Nullable
    private final View.OnClickListener callbackOne;
    @Nullable
    private final View.OnClickListener callbackFour;
    @Nullable
    private final View.OnClickListener callbackTwo;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout linkLayout;
    @NonNull
    private final RelativeLayout unlinkLayout;
    @NonNull
    private final RelativeLayout trialLayout;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 13);
        sViewsWithIds.put(R.id.nbc_profile, 14);
        sViewsWithIds.put(R.id.nbc_subtitle, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.subtitleOnTrial, 17);
        sViewsWithIds.put(R.id.tokensText, 18);
        sViewsWithIds.put(R.id.tokensTextFinish, 19);
        sViewsWithIds.put(R.id.disclaimer, 20);
        sViewsWithIds.put(R.id.nbcHeader, 21);
        sViewsWithIds.put(R.id.nbc_signed_subtitle, 22);
        sViewsWithIds.put(R.id.nbcProfile, 23);
        sViewsWithIds.put(R.id.mvpdTitle, 24);
    }

    public MvpdLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 25-slot view array from root. Slots 13 to 24 come from sViewsWithIds, and slots
        // 0 to 12 hold the views this binding tags and updates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MvpdLinkBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passing 1 as localFieldCount reserves one observable slot, which setPlanDetails fills at
        // index 0. The remaining arguments are array slots cast to the view types the parent
        // constructor takes.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (TextView) bindings[20]
                , (ImageView) bindings[12]
                , (TextView) bindings[24]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (ImageView) bindings[13]
                , (Button) bindings[11]
                , (Button) bindings[2]
                , (Button) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // Clears the binding tag of each updated view now that mapBindings has located it; the
        // root is tagged separately by setRootTag.
        this.primaryButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.linkLayout = (RelativeLayout) bindings[1];
        this.linkLayout.setTag(null);
        this.unlinkLayout = (RelativeLayout) bindings[3];
        this.unlinkLayout.setTag(null);
        this.trialLayout = (RelativeLayout) bindings[6];
        this.trialLayout.setTag(null);
        this.logo.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        callbackThree = new ClickListener(this, 3);
        // Listener 2 goes on primaryButton, 4 on secondaryButton, 1 on tertiaryButton and 3 on
        // closeButton, as set in executeBindings.
        callbackOne = new ClickListener(this, 1);
        callbackFour = new ClickListener(this, 4);
        callbackTwo = new ClickListener(this, 2);
        // Replaces the initial -1 with 0x80 and requests the first rebind, so every view block in
        // executeBindings runs once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is set only here and is the one bit that attaches the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setPlanDetails call, property change or invalidateAll until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 75 is the variable id of planDetails. Returning false for any other id tells the caller
        // this layout has no such variable.
        if (75 == variableId) {
            setPlanDetails((AuthViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanDetails(@Nullable AuthViewModel2 PlanDetails) {
        // Registers the view model in observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0. Bit 0x1 appears in every mask, so replacing the view
        // model re-reads all of its values.
        updateRegistration(0, PlanDetails);
        this.planDetails = PlanDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object, so any other slot reports no change.
                return onViewModelChanged((AuthViewModel2) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into a dirty bit. Id 0 stands for the whole object and sets 0x1 like a
     * new view model. 391 sets 0x2 and 366 sets 0x4, which feed the NBC checks. 387 sets 0x8 for
     * account details, 350 sets 0x10 for the MVPD checks, 353 sets 0x20 for the user name and 359
     * sets 0x40 for the logo URL. Returning true makes the framework schedule a rebind; unknown
     * ids return false and cause none.
     */
    private boolean onViewModelChanged(AuthViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 391) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 366) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 359) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so the whole pass works on one view model, even if setPlanDetails
        // runs at the same time.
        AuthViewModel2 planDetailsVm = planDetails;
        boolean planDetailsVmIsNbcAuthenticated;
        boolean planDetailsVmIsNotNbcAuthenticated;
        boolean planDetailsVmIsMvpdAuthenticated;
        String stringLinkLabel;
        boolean planDetailsVmIsNotMvpdAuthenticated;
        String planDetailsVmUserName;
        String planDetailsVmAccountDetails;
        String planDetailsVmBrandLogoUrl;
        // 0xff covers every bit that setPlanDetails, onViewModelChanged or invalidateAll can set.
        // When none is set, all derived values stay null or false.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0x87 holds 0x80, 0x4, 0x2 and 0x1, the bits that can change NBC status; a null view
            // model counts as not authenticated.
            long nbcAuthFlags = dirtyFlags & 0x87L;
            if (nbcAuthFlags != 0L) {
                if (planDetailsVm != null) {
                    planDetailsVmIsNbcAuthenticated = planDetailsVm.isNbcAuthenticated();
                } else {
                    planDetailsVmIsNbcAuthenticated = false;
                }
                if (nbcAuthFlags != 0L) {
                    // mark which trial-dependent values have to be read below
                    long flagsWithVisibility;
                    long flagsWithTrial;
                    // Only the authenticated branch adds the bits that the 0x2200 test below looks
                    // for, so trial state is read only for NBC-authenticated users.
                    if (planDetailsVmIsNbcAuthenticated) {
                        flagsWithVisibility = dirtyFlags | 0x200L;
                        flagsWithTrial = 0x2000L;
                    } else {
                        flagsWithVisibility = dirtyFlags | 0x100L;
                        flagsWithTrial = 0x1000L;
                    }
                    dirtyFlags = flagsWithVisibility | flagsWithTrial;
                }
                // 0x83 leaves out 0x4, so property 366 alone re-reads NBC status for the trial
                // layouts but does not recompute the link layout's value.
                if ((dirtyFlags & 0x83L) != 0L) {
                    planDetailsVmIsNotNbcAuthenticated = !planDetailsVmIsNbcAuthenticated;
                } else {
                    planDetailsVmIsNotNbcAuthenticated = false;
                }
            } else {
                planDetailsVmIsNbcAuthenticated = false;
                planDetailsVmIsNotNbcAuthenticated = false;
            }
            // 0x91 holds 0x80, 0x10 and 0x1, the bits that can change MVPD status.
            long mvpdAuthFlags = dirtyFlags & 0x91L;
            if (mvpdAuthFlags != 0L) {
                if (planDetailsVm != null) {
                    planDetailsVmIsMvpdAuthenticated = planDetailsVm.isMvpdAuthenticated();
                } else {
                    planDetailsVmIsMvpdAuthenticated = false;
                }
                if (mvpdAuthFlags != 0L) {
                    dirtyFlags |= planDetailsVmIsMvpdAuthenticated ? 0x800L : 0x400L;
                }
                planDetailsVmIsNotMvpdAuthenticated = !planDetailsVmIsMvpdAuthenticated;
                // Example: an MVPD-authenticated view model gives the unlink string and any other
                // state gives the link string, both looked up through the secondary button's
                // resources.
                stringLinkLabel = planDetailsVmIsMvpdAuthenticated
                        ? this.secondaryButton.getResources().getString(R.string.unlink)
                        : this.secondaryButton.getResources().getString(R.string.link);
            } else {
                stringLinkLabel = null;
                planDetailsVmIsNotMvpdAuthenticated = false;
                planDetailsVmIsMvpdAuthenticated = false;
            }
            // Each getter runs only when its own bit, 0x1 or 0x80 is set and a view model exists;
            // otherwise the text passed on is null.
            if ((dirtyFlags & 0xa1L) != 0L && planDetailsVm != null) {
                planDetailsVmUserName = planDetailsVm.getUserName();
            } else {
                planDetailsVmUserName = null;
            }
            if ((dirtyFlags & 0x89L) != 0L && planDetailsVm != null) {
                planDetailsVmAccountDetails = planDetailsVm.getAccountDetails();
            } else {
                planDetailsVmAccountDetails = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L && planDetailsVm != null) {
                planDetailsVmBrandLogoUrl = planDetailsVm.getBrandLogoUrl();
            } else {
                planDetailsVmBrandLogoUrl = null;
            }
        } else {
            planDetailsVmIsNbcAuthenticated = false;
            planDetailsVmIsNotNbcAuthenticated = false;
            stringLinkLabel = null;
            planDetailsVmIsNotMvpdAuthenticated = false;
            planDetailsVmBrandLogoUrl = null;
            planDetailsVmAccountDetails = null;
            planDetailsVmIsMvpdAuthenticated = false;
            planDetailsVmUserName = null;
        }
        boolean planDetailsVmIsTrialAvailable;
        boolean planDetailsVmIsTrialUnavailable;
        // 0x200 and 0x2000 were added above only for an NBC-authenticated view model, so this
        // reads isTrialAvailable just in that case.
        if ((dirtyFlags & 0x2200L) != 0L) {
            if (planDetailsVm != null) {
                planDetailsVmIsTrialAvailable = planDetailsVm.isTrialAvailable();
            } else {
                planDetailsVmIsTrialAvailable = false;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                planDetailsVmIsTrialUnavailable = !planDetailsVmIsTrialAvailable;
            } else {
                planDetailsVmIsTrialUnavailable = false;
            }
        } else {
            planDetailsVmIsTrialAvailable = false;
            planDetailsVmIsTrialUnavailable = false;
        }
        // trial layouts are only shown to NBC-authenticated users
        long trialLayoutFlags = dirtyFlags & 0x87L;
        // Uses the same 0x87 mask as the NBC read, so both trial values are forced to false
        // whenever the fresh NBC status is false.
        if (trialLayoutFlags != 0L) {
            if (!planDetailsVmIsNbcAuthenticated) {
                planDetailsVmIsTrialUnavailable = false;
            }
            if (!planDetailsVmIsNbcAuthenticated) {
                planDetailsVmIsTrialAvailable = false;
            }
        } else {
            planDetailsVmIsTrialAvailable = false;
            planDetailsVmIsTrialUnavailable = false;
        }
        // Attaches the listeners only on a full refresh; the listener objects never change, so
        // later passes skip this.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.primaryButton.setOnClickListener(callbackTwo);
            this.secondaryButton.setOnClickListener(callbackFour);
            this.tertiaryButton.setOnClickListener(callbackOne);
            this.closeButton.setOnClickListener(callbackThree);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            // linkLayout's visibility is derived from true when the view model is not
            // NBC-authenticated or is null.
            this.linkLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsNotNbcAuthenticated));
        }
        // Worked case: after invalidateAll, with NBC authenticated and no trial available,
        // unlinkLayout gets false and trialLayout gets true; when not authenticated, both get
        // false.
        if (trialLayoutFlags != 0L) {
            this.unlinkLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsTrialAvailable));
            this.trialLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsTrialUnavailable));
        }
        // The logo, subtitle and price follow MVPD authentication and the footer gets the opposite
        // value, so exactly one of the two groups is passed true.
        if ((dirtyFlags & 0x91L) != 0L) {
            this.logo.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsMvpdAuthenticated));
            TextViewBindingAdapter.setText(this.secondaryButton, stringLinkLabel);
            this.subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsMvpdAuthenticated));
            this.priceText.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsMvpdAuthenticated));
            this.footerText.setVisibility(BooleanConversionAdapters.booleanToVisibility(planDetailsVmIsNotMvpdAuthenticated));
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.logo, planDetailsVmBrandLogoUrl, null);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, planDetailsVmAccountDetails);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, planDetailsVmUserName);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 2 (primaryButton), 1 (tertiaryButton) and 3 (closeButton) call onNbcLoginClick,
        // and source 4 (secondaryButton) calls onMvpdLoginClick. A click does nothing while no
        // view model is set, and an unknown id is ignored.
        switch (sourceId) {
            case 1: {
                AuthViewModel2 planDetailsVm = planDetails;
                if (planDetailsVm != null) {
                    planDetailsVm.onNbcLoginClick();
                }
                break;
            }
            case 2: {
                AuthViewModel2 planDetailsVm = planDetails;
                if (planDetailsVm != null) {
                    planDetailsVm.onNbcLoginClick();
                }
                break;
            }
            case 3: {
                AuthViewModel2 planDetailsVm = planDetails;
                if (planDetailsVm != null) {
                    planDetailsVm.onNbcLoginClick();
                }
                break;
            }
            case 4: {
                AuthViewModel2 planDetailsVm = planDetails;
                if (planDetailsVm != null) {
                    planDetailsVm.onMvpdLoginClick();
                }
                break;
            }
        }
    }
}
