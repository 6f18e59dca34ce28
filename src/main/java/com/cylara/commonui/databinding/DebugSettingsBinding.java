/*
 * Binds the debug settings form, whose view references live in FormLayoutBinding and are filled
 * from a 38-slot array: slot 0 is the root, slot 1 the included view_toolbar layout, and slots 2
 * to 37 views found by id. The only value it binds is the labeling brand name from AppConfig,
 * written into contentBinding's short description, after which contentBinding's own bindings run.
 * Dirty bit 0x1 marks a toolbar _all change and 0x2 an invalidateAll. Invalidation, pending checks
 * and the lifecycle owner are passed through to contentBinding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.config.AppConfig;

public class DebugSettingsBinding extends FormLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DebugSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 matches the IncludedLayouts size and is one more than the highest slot, 37,
        // registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38,
                sIncludes, sViewsWithIds));
    }

    private DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each slot
        // number must agree with the id mapped to it in sViewsWithIds. A view whose type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 1, (TextView) bindings[31], (EditText) bindings[25], (TextView) bindings[26], (EditText) bindings[23], (TextView) bindings[24], (TextView) bindings[36], (Button) bindings[28], (TextView) bindings[37], (Button) bindings[29], (AppCompatSpinner) bindings[3], (TextView) bindings[35], (LinearLayout) bindings[9], (ToggleButton) bindings[10], (EditText) bindings[6], (LinearLayout) bindings[5], (ToggleButton) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[34], (ToggleButton) bindings[8], (LinearLayout) bindings[2], (TextView) bindings[33], (Button) bindings[27], (AppCompatSpinner) bindings[22], (RadioButton) bindings[18], (RadioGroup) bindings[17], (RadioButton) bindings[19], (Button) bindings[30], (TextView) bindings[32], (LinearLayout) bindings[15], (ToggleButton) bindings[16], (ToggleButton) bindings[21], (LinearLayout) bindings[20], (HeaderToolbarBinding) bindings[1], (ToggleButton) bindings[12], (LinearLayout) bindings[11], (ToggleButton) bindings[14], (LinearLayout) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit writes the description; a toolbar change (0x1) skips it, so
        // the brand name is read from AppConfig once per full invalidation.
        if ((dirtyFlags & 0x2) != 0) {
            this.contentBinding.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // Runs after this binding's own step on every pass, so contentBinding applies the
        // description set above in the same pass.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while contentBinding has unapplied changes.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating contentBinding as well makes a full refresh reach its views, not just this
        // binding's.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only the _all id marks bit 0x1; other toolbar field ids return false and schedule nothing.
     */
    private boolean onToolbarChanged(HeaderToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to contentBinding so its LiveData observers follow this screen's
        // lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything; executeBindings reads no
        // variables.
        return true;
    }
    static {
        // Sized to the 38 binding slots. setIncludes(0, ...) attaches view_toolbar under the root
        // at slot 0 and places its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0
                , new String[]{"view_toolbar"}
                , new int[]{1}
                , new int[]{LayoutIds.view_toolbar});
        // Each entry maps a view id to its slot in the bindings array, the index the constructor
        // casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.linearLayout, 2);
        sViewsWithIds.put(CommonUiViewIds.cms_spinner, 3);
        sViewsWithIds.put(CommonUiViewIds.gps_override, 4);
        sViewsWithIds.put(CommonUiViewIds.geocoder_layout, 5);
        sViewsWithIds.put(CommonUiViewIds.et_address, 6);
        sViewsWithIds.put(CommonUiViewIds.idm_expire, 7);
        sViewsWithIds.put(CommonUiViewIds.idm_override_toggle_btn, 8);
        sViewsWithIds.put(CommonUiViewIds.delete_faves, 9);
        sViewsWithIds.put(CommonUiViewIds.delete_faves_toggle_btn, 10);
        sViewsWithIds.put(CommonUiViewIds.zero_bounce, 11);
        sViewsWithIds.put(CommonUiViewIds.validate_with_zerobounce, 12);
        sViewsWithIds.put(CommonUiViewIds.zero_bounce_override_ll, 13);
        sViewsWithIds.put(CommonUiViewIds.zero_bounce_override, 14);
        sViewsWithIds.put(CommonUiViewIds.smart_tile_bff_enabled_override, 15);
        sViewsWithIds.put(CommonUiViewIds.smart_tile_bff_override, 16);
        sViewsWithIds.put(CommonUiViewIds.radio_group_smart_tile_options, 17);
        sViewsWithIds.put(CommonUiViewIds.radio_false, 18);
        sViewsWithIds.put(CommonUiViewIds.radio_true, 19);
        sViewsWithIds.put(CommonUiViewIds.ssl_toggle_ll, 20);
        sViewsWithIds.put(CommonUiViewIds.ssl_toggle, 21);
        sViewsWithIds.put(CommonUiViewIds.player_channel_spinner, 22);
        sViewsWithIds.put(CommonUiViewIds.adobe_mock_error_input, 23);
        sViewsWithIds.put(CommonUiViewIds.adobe_mock_error_title, 24);
        sViewsWithIds.put(CommonUiViewIds.adobe_mock_error_desc_input, 25);
        sViewsWithIds.put(CommonUiViewIds.adobe_mock_error_desc_title, 26);
        sViewsWithIds.put(CommonUiViewIds.nielsen_opt_out, 27);
        sViewsWithIds.put(CommonUiViewIds.branch_payload, 28);
        sViewsWithIds.put(CommonUiViewIds.clearCache, 29);
        sViewsWithIds.put(CommonUiViewIds.save, 30);
        sViewsWithIds.put(CommonUiViewIds.ad_id, 31);
        sViewsWithIds.put(CommonUiViewIds.session_id, 32);
        sViewsWithIds.put(CommonUiViewIds.mparticle_id, 33);
        sViewsWithIds.put(CommonUiViewIds.idm_id, 34);
        sViewsWithIds.put(CommonUiViewIds.cpc_version, 35);
        sViewsWithIds.put(CommonUiViewIds.app_version, 36);
        sViewsWithIds.put(CommonUiViewIds.build_number, 37);
    }
}
