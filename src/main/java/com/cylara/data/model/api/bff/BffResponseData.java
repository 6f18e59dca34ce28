/*
 * Payload of a BFF reply: a page and an optional section.
 */
package com.cylara.data.model.api.bff;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BffResponseData {
    /**
     * Gson also accepts the key bonanzaPage when reading but writes page.
     */
    @SerializedName(value = "page", alternate = {"bonanzaPage"})
    private Page page;
    @Nullable
    @SerializedName("featuredShowsSection")
    private Section section;
}
