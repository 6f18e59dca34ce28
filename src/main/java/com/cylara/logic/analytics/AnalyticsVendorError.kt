/*
 * Carries the details of one error as ten nullable strings, with the fatal and expected flags also
 * held as text.
 */
package com.cylara.logic.analytics

data class AnalyticsVendorError(

    val errorDescription: String?,
    val errorCode: String?,
    val errorContext: String?,
    val errorSourceCode: String?,
    val errorStackTrace: String?,
    val errorFeature: String?,
    val errorSubType: String?,
    val errorOmnitureCode: String?,
    val errorIsFatal: String?,
    val errorIsExpected: String?

)
