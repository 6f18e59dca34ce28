/*
 * Serializable holder of one int color; Lombok adds constructor, getter and equality.
 */
package com.cylara.data.model.api.bff;

import java.io.Serializable;

import lombok.Data;

@Data
public class BffColor implements Serializable {
    private final int color;
}
