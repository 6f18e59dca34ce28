/*
 * Empty SettingsModel implementation that PresenterModule supplies as the presenter's model.
 */
package com.cylara.nbctvapp.settings.model;

public class SettingsModelImpl implements SettingsModel {
}
