/*
 * Lazily creates one shared instance and, given a context, reads the Kinesis token, stream and
 * region strings from app resources, plus the cache directory path and the current user id, and
 * hands them to KinesisClient to schedule a submit.
 */
package com.cylara.logic.managers.aws.kinesis;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.logic.AppResources;

public class KinesisManager {
    private static KinesisManager instance;

    private KinesisManager() {
    }

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized KinesisManager getInstance() {
        if (instance == null) {
            instance = new KinesisManager();
        }

        return instance;
    }

    public void initialize(@Nullable Context context) {
        String userId = String.valueOf(MParticleAuthManager.getInstance().getUserId());

        if (context != null) {
            KinesisClient.INSTANCE.scheduleSubmit(KinesisData.Companion.createInputData(context.getString(AppResources.aws_kinesis_token), context.getCacheDir().getPath(), context.getString(AppResources.aws_kinesis_stream), context.getString(AppResources.aws_kinesis_region), userId));
        }
    }
}
