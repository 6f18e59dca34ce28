/*
 * Backs a three-step sign-in progress display. The Context constructor builds the provider, verify
 * and watch steps, the bindable getters expose them by fixed position, and the select methods move
 * the single selected flag between them. reportAuthInfo sends an authentication-success event
 * built from the current NBCAuthManager data and then marks the watch step selected.
 */
package com.cylara.commonui.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.Bindable;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.BR;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.activity.HowToSignActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.logic.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class AuthStepsViewModel extends BaseViewModel {
    private Context context;

    private List<SelectableItem> steps;

    /**
     * Leaves context and steps unset, so the step getters, the select methods and openHowToSign
     * depend on the Context constructor having run.
     */
    public AuthStepsViewModel() {
    }

    public AuthStepsViewModel(Context context) {
        super();
        this.context = context;
        loadSteps();
    }

    @Bindable
    public SelectableItem getProviderStep() {
        // Positions 0, 1 and 2 are fixed by the order in which loadSteps adds items; getVerifyStep
        // and getWatchStep read positions 1 and 2.
        return steps.get(0);
    }

    public void setSteps(List<SelectableItem> steps) {
        this.steps = steps;
        notifyPropertyChanged(BR.steps);
    }

    @Bindable
    public SelectableItem getVerifyStep() {
        return steps.get(1);
    }

    @Bindable
    public SelectableItem getWatchStep() {
        return steps.get(2);
    }

    private void loadSteps() {
        List<SelectableItem> steps = new ArrayList<>();
        // Items are numbered 1 to 3 and only the first starts selected, so the provider step is
        // highlighted initially.
        steps.add(new SelectableItem(context.getString(StringIds.providers_select_provider), 1, true));
        steps.add(new SelectableItem(context.getString(StringIds.providers_verify_account), 2, false));
        steps.add(new SelectableItem(context.getString(StringIds.providers_wathch_episodes), 3, false));
        setSteps(steps);
    }

    public void selectProviderStep() {
        updateSelection(0);
    }

    public void selectVerifyStep() {
        updateSelection(1);
    }

    public void selectWatchStep() {
        updateSelection(2);
    }

    public void openHowToSign() {
        Intent intent = new Intent(context, HowToSignActivity.class);
        context.startActivity(intent);
    }

    public void reportAuthInfo(String authType, String authTypeDesc, String providerId, String providerName, String appName) {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        MParticleAnalytics.trackAuthenticationSuccess(context, authData.getShow(), authData.getSeason(), authData.getVideoId(), authData.getPageBrand(), authType, authTypeDesc, providerId, providerName, appName);
        selectWatchStep();
    }

    /**
     * Sets selected only on the item at index and clears every other one; for index 2 the flags
     * become false, false, true. An index outside 0..2 clears all three steps.
     */
    private void updateSelection(int index) {
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).setSelected(i == index);
        }
    }
}
