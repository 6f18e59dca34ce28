package com.cylara.commonui;

/**
 * The binding variable ids under the name most of this module's code uses; the ids are BR's, so a
 * binding's setVariable recognises either name.
 */
public class BindingVariables extends BR {
}
