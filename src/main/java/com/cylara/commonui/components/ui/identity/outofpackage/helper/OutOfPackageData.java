/*
 * Immutable, serializable holder of a video with its white brand logo, provider logo and provider
 * URL; Lombok generates the constructor, getters, equality and toString.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import com.cylara.logic.model.Video;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class OutOfPackageData implements Serializable {
    private final Video video;
    private final String whiteBrandLogo;
    private final String providerLogo;
    private final String providerUrl;
}
