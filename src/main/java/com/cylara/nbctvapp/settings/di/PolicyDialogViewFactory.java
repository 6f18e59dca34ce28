/*
 * Supplies PolicyDialogView with no inputs: both get() and the static provideDialogView build a
 * new PolicyDialogViewImpl through PresenterModule and turn a null result into a
 * NullPointerException.
 */
package com.cylara.nbctvapp.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;

public final class PolicyDialogViewFactory implements Factory<PolicyDialogView> {
    static {
        new PolicyDialogViewFactory();
    }


    public static PolicyDialogView provideDialogView() {
        PolicyDialogView providedInstance = PresenterModule.provideDialogView();
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (PolicyDialogView)providedInstance;
    }

    @Override
    public PolicyDialogView get() {
        return provideDialogView();
    }
}
