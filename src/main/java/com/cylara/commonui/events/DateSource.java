/*
 * Defines getDate, whose body is throw null, which raises NullPointerException on each call.
 */
package com.cylara.commonui.events;

import java.util.Date;

public class DateSource {
    public Date getDate() {
        throw null;
    }
}
