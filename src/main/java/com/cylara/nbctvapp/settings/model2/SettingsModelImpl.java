/*
 * Empty settings model, built by the module with no arguments.
 */
package com.cylara.nbctvapp.settings.model2;

public class SettingsModelImpl  implements SettingsModel {


    public SettingsModelImpl() {
    }

}
