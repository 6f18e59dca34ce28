package com.cylara.data.model.api.bff;

import lombok.Data;

/**
 * Adds no fields; Lombok equality still follows SeriesItem's generated methods.
 */
@Data
public class MovieItem extends SeriesItem {

}
