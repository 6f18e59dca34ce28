/*
 * Captures logcat output as a Kinesis Firehose record and submits it, or discards stored records,
 * through one recorder built from the configuration. The recorder stores records under the
 * directory named by filepathName and gets Cognito credentials keyed by configuration.key.
 * saveAndSubmitAllRecords saves before submitting, so the fresh logs go out in the same
 * submission.
 */
package com.cylara.logic.managers.aws.kinesis

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.AbstractKinesisRecorder
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.cylara.logic.managers.aws.KinesisLogger
import com.cylara.logic.managers.logging.logcat.LogcatReader
import java.io.File

class KinesisLoggerImp(
    private val context: Context,
    private val configuration: KinesisRecorderConfiguration
): KinesisLogger {

    /**
     * Built on first use, so creating this class does no file or credential setup, and an
     * unrecognised regionName fails only at that point.
     */
    private val firehoseRecorder: AbstractKinesisRecorder by lazy {
        val regionName = Regions.fromName(configuration.regionName)
        KinesisFirehoseRecorder(
            File(configuration.filepathName),
            regionName,
            CognitoCachingCredentialsProvider(context, configuration.key, regionName)
        )
    }

    private fun saveRecords() {
        firehoseRecorder.saveRecord(
            LogcatReader().getLogcatLogsAndTimestamp(configuration.mpid),
            configuration.streamName
        )
    }

    private fun submitRecords() {
        firehoseRecorder.submitAllRecords()
    }

    override fun saveAndSubmitAllRecords() {
        saveRecords()
        submitRecords()
    }

    override fun deleteAllRecords() {
        firehoseRecorder.deleteAllRecords()
    }
}
