/*
 * Converts errors from two libraries into one AnalyticsVendorError. Both methods use the same
 * argument order: description, code, the fixed source, the error's source code, its full toString,
 * and then the feature, type and omniture code as strings. Severity becomes two string flags at
 * the end.
 */
package com.cylara.cloudpathwrapper.mapping;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.logic.analytics.AnalyticsVendorError;

/**
 * Flattens the two error types into the same AnalyticsVendorError shape, with "CPCController" as the
 * fixed source.
 */
public class CloudpathErrorMapper {

    /**
     * Mapping function from CloudpathError to AnalyticsVendorError
     */
    public static AnalyticsVendorError fromCloudpathError(CloudpathError error) {

        // The severity yields two flags. Fatal gives "TRUE", "FALSE"; Expected gives "FALSE",
        // "TRUE"; any other severity gives "FALSE", "FALSE". Feature, type and omniture code are
        // dereferenced with toString, so a null in any of them throws NullPointerException.
        return new AnalyticsVendorError(
                error.getErrorDescription(),
                error.getCode(),
                "CPCController",
                error.getErrorSourceCode(),
                error.toString(),
                error.getErrorFeature().toString(),
                error.getErrorType().toString(),
                error.getErrorOmnitureCode().toString(),
                error.getErrorSeverity() == CloudpathShared.CPErrorSeverity.Fatal ? "TRUE" : "FALSE",
                error.getErrorSeverity() == CloudpathShared.CPErrorSeverity.Expected ? "TRUE": "FALSE"
        );
    }

    /**
     * Mapping function from CloudpathError2 to AnalyticsVendorError
     */
    public static AnalyticsVendorError fromSharedError(CloudpathError2 cloudPathError) {

        // Compares against AuthEvents.AuthSeverity rather than the CloudpathShared enum. The flag
        // logic matches the other method, and the same null dereference rule holds for feature,
        // type and omniture code.
        return new AnalyticsVendorError(
                cloudPathError.getDescription(),
                cloudPathError.getCode(),
                "CPCController",
                cloudPathError.getSourceCode(),
                cloudPathError.toString(),
                cloudPathError.getErrorFeature().toString(),
                cloudPathError.getErrorType().toString(),
                cloudPathError.getOmnitureCode().toString(),
                cloudPathError.getSeverity() == AuthEvents.AuthSeverity.Fatal ? "TRUE" : "FALSE",
                cloudPathError.getSeverity() == AuthEvents.AuthSeverity.Expected ? "TRUE": "FALSE"
        );
    }
}
