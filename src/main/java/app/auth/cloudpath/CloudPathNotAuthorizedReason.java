/*
 * Holds one restriction reason (code, description and dev text), built by
 * CloudPathUserEntitlement2.parse from each restrictionDetails entry; dev has a setter but is
 * exposed only through toString.
 */
package app.auth.cloudpath;

public class CloudPathNotAuthorizedReason {

    private String code;
    private String description;
    private String dev;

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    @Override
    public String toString() {
        return "CloudPathNotAuthorizedReason{" +
                "\nCode= \"" + code + "\"" +
                "\nDescription= \"" + description + "\"" +
                "\nDev= \"" + dev + "\"}";

    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }



}
