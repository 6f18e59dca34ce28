// Stand-in for AWS Android SDK kinesis recorder (AbstractKinesisRecorder): records are kept as
// files under the given directory; without AWS credentials nothing is uploaded, so submit leaves
// them stored and reports the failure.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class AbstractKinesisRecorder {
    private final File directory;
    private final CognitoCachingCredentialsProvider credentialsProvider;

    protected AbstractKinesisRecorder(File directory, CognitoCachingCredentialsProvider credentialsProvider) {
        this.directory = new File(directory, "kinesis_recorder");
        this.credentialsProvider = credentialsProvider;
    }

    /** Appends one record for the stream to the local store. */
    public synchronized void saveRecord(String data, String streamName) {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create " + directory);
        }
        try (FileOutputStream out = new FileOutputStream(new File(directory, streamName + ".records"), true)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            out.write('\n');
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save record", e);
        }
    }

    /** Uploads need AWS credentials, which this stand-in never has: records stay stored. */
    public synchronized void submitAllRecords() {
        // This always throws here; the SDK uploads the records and throws AmazonClientException
        // only when that fails.
        if (!credentialsProvider.hasCredentials()) {
            throw new IllegalStateException("Kinesis submit: no AWS credentials");
        }
    }

    public synchronized void deleteAllRecords() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
