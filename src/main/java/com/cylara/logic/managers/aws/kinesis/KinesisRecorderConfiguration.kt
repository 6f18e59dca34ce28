package com.cylara.logic.managers.aws.kinesis

/**
 * Holds the configuration required to log
 * to Kinesis
 */
data class KinesisRecorderConfiguration(
    val key: String,
    val filepathName: String,
    val streamName: String,
    val regionName: String,
    val mpid: String
)
