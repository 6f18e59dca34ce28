package com.cylara.nbctvapp.settings.di;

import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;

/**
 * Builds a new PolicyDialogView on every call, so no dialog view is shared between callers.
 */
public final class PolicyDialogViewFactory implements c.c.c_2<PolicyDialogView> {
    static {
        new PolicyDialogViewFactory();
    }


    public static PolicyDialogView provideDialogView() {
        PolicyDialogView providedInstance = PresenterModule.provideDialogView();
        c.c.f_2.a(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (PolicyDialogView)providedInstance;
    }

    @Override
    public PolicyDialogView get() {
        return provideDialogView();
    }
}
