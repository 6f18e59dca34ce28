/*
 * Copies the forced-update texts, button destination and minimum version from an AppConfig once,
 * at construction. It then decides whether a given app version falls below that minimum.
 */
package com.cylara.logic.model;

import app.config.AppConfig;

import com.cylara.logic.util.VersionComparator;

public class ForcedUpdateInfo {

    private String forcedUpdateHeader;
    private String forcedUpdateDescription;
    private String forcedUpdateButtonText;
    private String forcedUpdateButtonDestination;
    private String minVersionNumber;

    public ForcedUpdateInfo(AppConfig appConfig) {
        forcedUpdateHeader = appConfig.getForcedUpdateHeader();
        forcedUpdateDescription = appConfig.getForcedUpdateDescription();
        forcedUpdateButtonText = appConfig.getForcedUpdateButtonText();
        forcedUpdateButtonDestination = appConfig.getForcedUpdateButtonDestination();
        minVersionNumber = appConfig.getMinVersionNumber();
    }

    public String getForcedUpdateButtonDestination() {
        return forcedUpdateButtonDestination;
    }

    public String getForcedUpdateButtonText() {
        return forcedUpdateButtonText;
    }

    public String getForcedUpdateDescription() {
        return forcedUpdateDescription;
    }

    public String getForcedUpdateHeader() {
        return forcedUpdateHeader;
    }

    /**
     * Returns false when no minimum is configured. Otherwise a negative compare result means the
     * current version sorts before the minimum, so an equal or later version needs no update.
     */
    public boolean isUpdateNeeded(String currentAppVersion) {
        VersionComparator versionComparator = new VersionComparator();
        return minVersionNumber != null && versionComparator.compare(currentAppVersion, minVersionNumber) < 0;
    }
}
