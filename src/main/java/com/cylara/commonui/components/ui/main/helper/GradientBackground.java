/*
 * Immutable start and end colour pair; Lombok generates its getters, equals, hashCode, toString
 * and constructor.
 */
package com.cylara.commonui.components.ui.main.helper;

import lombok.Data;

@Data
public class GradientBackground {

    private final int startColor;
    private final int endColor;
}
