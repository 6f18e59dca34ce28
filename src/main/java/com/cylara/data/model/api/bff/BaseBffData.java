package com.cylara.data.model.api.bff;

import lombok.Data;

/**
 * Common base of the BFF component data models (shelves, heroes, guide data, ...). It holds no
 * fields of its own; Lombok gives it the equals/canEqual/hashCode/toString the subclasses extend.
 */
@Data
public class BaseBffData {
}
