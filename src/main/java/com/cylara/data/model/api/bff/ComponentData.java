/*
 * Gson-mapped serializable holder of a single instance ID; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ComponentData implements Serializable {

    @SerializedName("instanceID")
    private String instanceID;
}
