/*
 * Section whose Gson "data" object is parsed into a MessageData payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MessageSection extends Section {
    @SerializedName("data")
    private MessageData data;
}
