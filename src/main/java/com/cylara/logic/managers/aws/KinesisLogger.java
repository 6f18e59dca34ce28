package com.cylara.logic.managers.aws;

/**
 * Ships the device logs to the Kinesis log stream.
 */
public interface KinesisLogger {
    /** Stores the current log snapshot and uploads every stored record. */
    void saveAndSubmitAllRecords();

    /** Drops every stored record. */
    void deleteAllRecords();
}
