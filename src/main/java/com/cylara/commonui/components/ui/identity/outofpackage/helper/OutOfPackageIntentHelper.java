/*
 * Builds the intent that opens an out-of-package screen by packing the video, its white brand
 * logo, a provider logo URL and the provider URL path into one OutOfPackageData. Both provider
 * values come from the auth manager's cloud path, and the logo path is also prefixed with the
 * configured provider image base URL.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.Video;

/**
 * Helper class to map data from video item to outOfPackageData
 */
public class OutOfPackageIntentHelper {

    public static Intent createIntent(Context context, Class targetClass, Video video,
                                      OutOfPackageProviderImageType outOfPackageProviderImageType){
        Intent intent = new Intent(context, targetClass);

        OutOfPackageData outOfPackageDataItem = new OutOfPackageData(video, video.getWhiteBrandLogo(),
                buildProviderLogoUrl(outOfPackageProviderImageType), getProviderUrlPath());

        Bundle bundle = new Bundle();
        // The data sits two levels deep, under out_of_package_key inside the bundle stored as the
        // data extra, so the receiver must unwrap both.
        bundle.putSerializable("out_of_package_key", outOfPackageDataItem);
        intent.putExtra("data", bundle);

        return intent;
    }

    /**
     * Joins base and path with one slash; for example, base B and path p give B/p.
     */
    private static String buildProviderLogoUrl(OutOfPackageProviderImageType outOfPackageProviderImageType) {

        return AppConfig.getInstance().getProviderImageBaseUrl()
                + "/"
                + getProviderLogoPath(outOfPackageProviderImageType);
    }

    private static String getProviderLogoPath(OutOfPackageProviderImageType outOfPackageProviderImageType) {
        // Only WHITE selects the white brand logo path; every other type, null included, gets the
        // provider logo path.
        if(outOfPackageProviderImageType == OutOfPackageProviderImageType.WHITE){
            return CloudPathManager.getInstance().getAuthManager().getCloudPath().getWhiteBrandLogoPath();
        }
        return CloudPathManager.getInstance().getAuthManager().getCloudPath().getProviderLogoPath();
    }

    private static String getProviderUrlPath() {
        return CloudPathManager.getInstance().getAuthManager().getCloudPath().getProviderUrlPath();
    }
}
