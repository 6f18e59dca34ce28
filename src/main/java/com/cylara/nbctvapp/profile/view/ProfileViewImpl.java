/*
 * Empty ProfileView implementation; ProfileModule.provideView builds a new one on each call.
 */
package com.cylara.nbctvapp.profile.view;

public class ProfileViewImpl implements ProfileView {

}
