package com.cylara.nbctvapp.settings.di;

import com.cylara.nbctvapp.settings.model.SettingsModel;

/**
 * The caller must supply a PresenterModule instance because provideSettingsModel is an instance
 * method.
 */
public final class SettingsModelFactory implements c.c.c_2<SettingsModel> {
    public static SettingsModel provideSettingsModel(PresenterModule instance) {
        SettingsModel providedInstance = instance.provideSettingsModel();
        c.c.f_2.a(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (SettingsModel)providedInstance;
    }

}
