/*
 * Plain value object that Gson fills from the JSON keys named in each @SerializedName; Lombok
 * @Data supplies the getters, setters, equals and hashCode.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AvailabilityInfo implements Serializable {

    @SerializedName("availStartDateTime")
    String availStartDateTime;
    @SerializedName("availEndDateTime")
    String availEndDateTime;
    @SerializedName("entitlement")
    String entitlement;
    @SerializedName("device")
    List<String> device;

    @Override
    public String toString() {
        // Builds the text through the generated getters, so a null field prints as "null" and the
        // device list prints in its own List format.
        return "MPXObject(availStartDateTime=" + getAvailStartDateTime() + ", availEndDateTime=" + getAvailEndDateTime()
                + ", entitlement=" + getEntitlement() + ", device=" + getDevice() + ")";
    }
}
