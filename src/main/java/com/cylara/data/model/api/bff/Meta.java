/*
 * Serializable Gson model holding a machine name and an SEO-friendly name; the fields are
 * package-private, with Lombok accessors.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class Meta implements Serializable {

    @SerializedName("machineName")
    String machineName;

    @SerializedName("seoFriendlyName")
    String seoFriendlyName;
}
