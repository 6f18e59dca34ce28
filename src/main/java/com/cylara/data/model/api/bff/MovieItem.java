/*
 * Adds no fields to SeriesItem; equality includes the inherited SeriesItem fields through
 * callSuper.
 */
package com.cylara.data.model.api.bff;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MovieItem extends SeriesItem {

}
