/*
 * Serializable Gson model for a message payload: an instance ID read from the "instanceID" key,
 * plus two text rows.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class MessageData implements Serializable {
    @SerializedName("instanceID")
    private String instanceId;
    @SerializedName("textRow1")
    private String textRow1;
    @SerializedName("textRow2")
    private String textRow2;
}
