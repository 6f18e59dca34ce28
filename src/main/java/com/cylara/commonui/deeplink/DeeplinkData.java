/*
 * Holds the first two deep link path segments; Lombok generates getters, value equality, toString
 * and both constructors.
 */
package com.cylara.commonui.deeplink;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class DeeplinkData {
    private String firstPart;
    private String secondPart;
}
