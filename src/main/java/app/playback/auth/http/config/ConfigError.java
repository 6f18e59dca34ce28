/*
 * An immutable holder for a configuration failure: a numeric code, the host involved and a
 * description, which toString prints one field per line.
 */
package app.playback.auth.http.config;

public class ConfigError {
    private int errorCode;
    private String host;
    private String errorDescription;

    public ConfigError(int code, String host, String descriptions){
        errorCode = code;
        this.host = host;
        errorDescription = descriptions;
    }

    @Override
    public String toString() {
        return "ConfigError{" +
                "\nerrorCode=" + errorCode +
                "\nhost='" + host + '\'' +
                "\nerrorDescription='" + errorDescription + '\'' +
                "\n}";
    }
}
