/*
 * Call-to-action read from JSON, pairing a component type with metadata, treatment strings and
 * link data.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Cta implements Serializable {

    @SerializedName("component")
    private CtaComponentType component;

    @SerializedName("meta")
    private Meta meta;

    /**
     * The JSON key is plural while the field name is singular.
     */
    @SerializedName("treatments")
    private List<String> treatment;

    @SerializedName("data")
    private CtaLink ctaLink;

    /**
     * Gson maps "CTALink" to CTA_LINK and "UNKNOWN" by its own name.
     */
    enum CtaComponentType {
        @SerializedName("CTALink")
        CTA_LINK,
        UNKNOWN
    }
}
