package com.cylara.logic;

/**
 * Binding variable ids of the logic models. Data binding gives every module one shared numbering,
 * so these are the ids of the shared table.
 */
public class BR extends com.cylara.commonui.BR {
}
