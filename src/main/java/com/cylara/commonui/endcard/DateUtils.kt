package com.cylara.commonui.endcard

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
* Parses a bff formatted timestamp into a Date.
* An example timestamp to be entered when using this method is:
* "2023-06-07T17:30:00.000Z".
*
* @param airDateText This is the bff formatted timestamp (input).
* @return The parsed Date object, or null if the timestamp can't be parsed.
*/
private fun parseBffDate(airDateText: String?): Date? {
    return try {
        val result: Date = Date()
        // The trailing Z is a quoted literal, so the time is read in the device's default zone
        // rather than as UTC.
        val bffDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault())
        // Only ParseException is caught, so other failures from parse or the cast propagate to the
        // caller.
        result.time = bffDateFormat.parse(airDateText)?.time as Long
        result
    } catch (pe: ParseException) {
        pe.printStackTrace()
        null
    }
}

fun parseAirDate(airDate: String?): Date? {
    return parseBffDate(airDate)
}

fun formatAirDate(airDateText: String): String? {
    // An unparseable timestamp gives an empty string
    val airDate = parseBffDate(airDateText)?:return ""
    // Result has a two-digit year, e.g. "06/07/23".
    return DateFormat.format("MM/dd/yy", airDate)?.toString()
}
