/*
 * WorkManager job that rebuilds a Kinesis recorder configuration from the job's input data and
 * runs one save-and-submit pass. Missing settings end the job with a failure, while an exception
 * during the upload asks WorkManager to run it again later.
 */
package com.cylara.logic.managers.aws.kinesis;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Background job scheduled by KinesisClient: reads the recorder settings that KinesisData put in
 * its input and saves and submits the log records.
 */
public class KinesisLogsSubmitWorker extends Worker {

    public KinesisLogsSubmitWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The input keys must match the ones written when the job was enqueued. A renamed key
        // makes the value read as null here.
        Data input = getInputData();
        String key = input.getString("kinesis_key");
        String filePath = input.getString("kinesis_filepath_name");
        String streamName = input.getString("kinesis_stream_name");
        String region = input.getString("kinesis_region");
        String mParticleId = input.getString("kinesis_mparticle");
        // Without any of these four values a retry can never succeed, so the job fails outright
        // instead of retrying. The mParticle id is the one optional setting.
        if (key == null || filePath == null || streamName == null || region == null) {
            return Result.failure();
        }
        KinesisRecorderConfiguration configuration = new KinesisRecorderConfiguration(key, filePath, streamName,
                region, mParticleId != null ? mParticleId : "");
        // Each run builds a new logger with the application context. An exception from it returns
        // retry, so WorkManager reruns the job later under its backoff policy.
        try {
            new KinesisLoggerImp(getApplicationContext(), configuration).saveAndSubmitAllRecords();
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
