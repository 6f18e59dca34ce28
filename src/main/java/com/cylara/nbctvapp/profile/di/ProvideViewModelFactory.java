/*
 * Supplies a ProfileActionViewModel through ProfileModule.provideViewModel. create wraps the
 * constructor, and get() defers to the static provideViewModel, which throws NullPointerException
 * on a null result.
 */
package com.cylara.nbctvapp.profile.di;

import com.cylara.nbctvapp.profile.model.ProfileActionViewModel;

import dagger.internal.Factory;

public final class ProvideViewModelFactory implements Factory<ProfileActionViewModel> {
    private final ProfileModule profileModule;

    public ProvideViewModelFactory(ProfileModule profileModule) {
        this.profileModule = profileModule;
    }

    @Override
    public ProfileActionViewModel get() {
        return provideViewModel(profileModule);
    }

    public static ProvideViewModelFactory create(ProfileModule profileModule) {
        return new ProvideViewModelFactory(profileModule);
    }

    public static ProfileActionViewModel provideViewModel(ProfileModule profileModule) {
        ProfileActionViewModel provided = profileModule.provideViewModel();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }
}
