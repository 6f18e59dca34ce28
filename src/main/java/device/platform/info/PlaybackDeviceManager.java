package device.platform.info;

/**
 * Device and player facts that playback analytics report: filled once from android.os.Build and
 * the player config, read wherever a report needs them.
 */
public final class PlaybackDeviceManager {

    /**
     * Every field starts null and stays so until assigned.
     */
    public static String brand;
    public static String manufacturer;
    public static String model;
    public static String display;
    public static String playerName;
    public static String sdkVersion;
    public static String releaseVersion;

    private PlaybackDeviceManager() {
    }
}
