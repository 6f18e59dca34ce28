package com.cylara.logic;

/**
 * The binding variable ids under the name the logic models notify with; same numbers as BR.
 */
public class BindingIds extends BR {
}
