/*
 * Holds one current validation error message, chosen from two strings loaded once from resources
 * at construction; callers set one, check it with hasError and reset it with clearErrors.
 */
package com.cylara.logic.model

import android.content.res.Resources
import com.cylara.logic.R

class ValidationErrors(resources: Resources) {
    private val emailInvalidError: String
    private val errorTechnicalDifficulties: String
    /**
     * An empty string means no error, which is what hasError tests.
     */
    var error: String = ""

    init {
        emailInvalidError = resources.getString(R.string.zero_bounce_failed_verification)
        errorTechnicalDifficulties =
            resources.getString(R.string.zero_bounce_verify_error_technical_difficulties)
    }

    fun hasError(): Boolean {
        return error.isNotEmpty()
    }

    fun clearErrors() {
        error = ""
    }

    fun setEmailInvalidError() {
        error = emailInvalidError
    }

    fun setErrorTechnicalDifficulties() {
        error = errorTechnicalDifficulties
    }
}
