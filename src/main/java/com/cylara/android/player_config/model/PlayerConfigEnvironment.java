package com.cylara.android.player_config.model;

/**
 * Player config environments; the path name is the folder under the player config base URL.
 */
public enum PlayerConfigEnvironment {
    /**
     * Path names are lower case, e.g. Stage gives "stage".
     */
    Prod("prod"), Stage("stage"), QA("qa"), Dev("dev");

    private final String pathName;

    PlayerConfigEnvironment(String pathName) {
        this.pathName = pathName;
    }

    public String getPathName() {
        return pathName;
    }
}
