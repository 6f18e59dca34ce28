/*
 * Packs Kinesis logging settings into a WorkManager Data bundle under fixed string keys, for use
 * as the input of scheduled work.
 */
package com.cylara.logic.managers.aws.kinesis

import androidx.work.Data

class KinesisData {
    companion object {
        fun createInputData(
            token: String,
            filePath: String,
            streamName: String,
            region: String,
            mParticleId: String?
        ): Data {
            // Code that reads this Data must use these exact key names, and mParticleId is the
            // only nullable value.
            return Data.Builder()
                .putString("kinesis_key", token)
                .putString("kinesis_filepath_name", filePath)
                .putString("kinesis_stream_name", streamName)
                .putString("kinesis_region", region)
                .putString("kinesis_mparticle", mParticleId)
                .build()
        }
    }
}
