/*
 * Queues one-time background work that runs KinesisLogsSubmitWorker with the given input data.
 */
package com.cylara.logic.managers.aws.kinesis

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

object KinesisClient {
    fun scheduleSubmit(inputData: Data) {
        val submitRequest =
            OneTimeWorkRequest.Builder(KinesisLogsSubmitWorker::class.java)
                .setInputData(inputData)
                .build()
        // Each call enqueues a separate request and does not replace earlier ones.
        WorkManager.getInstance().enqueue(submitRequest)
    }
}
