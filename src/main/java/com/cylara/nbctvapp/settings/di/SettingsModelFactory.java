/*
 * Builds a SettingsModel by calling provideSettingsModel on the PresenterModule instance given at
 * construction; a null instance would fail on the first get().
 */
package com.cylara.nbctvapp.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.nbctvapp.settings.model.SettingsModel;

public final class SettingsModelFactory implements Factory<SettingsModel> {
    private final PresenterModule instance;

    public SettingsModelFactory(PresenterModule instance) {
        this.instance = instance;
    }

    @Override
    public SettingsModel get() {
        return provideSettingsModel(instance);
    }

    public static SettingsModelFactory create(PresenterModule instance) {
        return new SettingsModelFactory(instance);
    }

    public static SettingsModel provideSettingsModel(PresenterModule instance) {
        SettingsModel providedInstance = instance.provideSettingsModel();
        // Also null-checks the model and throws NullPointerException with this message.
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (SettingsModel)providedInstance;
    }

}
