/*
 * Supplies a ProfileView by delegating to ProfileModule.provideView. Both get() and the static
 * provideView reject a null result with a NullPointerException.
 */
package com.cylara.nbctvapp.profile.di;

import com.cylara.nbctvapp.profile.view.ProfileView;

import dagger.internal.Factory;

public final class ProvideViewFactory implements Factory<ProfileView> {
    private final ProfileModule profileModule;

    public ProvideViewFactory(ProfileModule profileModule) {
        this.profileModule = profileModule;
    }

    @Override
    public ProfileView get() {
        return provideView(profileModule);
    }

    public static ProvideViewFactory create(ProfileModule profileModule) {
        return new ProvideViewFactory(profileModule);
    }


    public static ProfileView provideView(ProfileModule profileModule) {
        ProfileView provided = profileModule.provideView();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }
}
