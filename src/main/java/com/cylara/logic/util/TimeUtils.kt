package com.cylara.logic.util

import java.util.Date

class TimeUtils {

    companion object {
        // Share of the span from startTime to endTime, in whole minutes, that has already passed.
        fun getRemainingTimeRatio(startTime: Date, endTime: Date): Float {
            val minutesRemaining =
                (endTime.time - Date().time) / 1000 / 60
            val minutesBetween = (endTime.time - startTime.time) / 1000 / 60

            // Both counts truncate to whole minutes. Example: a 60-minute span with 15 left gives
            // (60 - 15) / 60 = 0.75.
            return (minutesBetween - minutesRemaining).toFloat() / minutesBetween
        }
    }
}
