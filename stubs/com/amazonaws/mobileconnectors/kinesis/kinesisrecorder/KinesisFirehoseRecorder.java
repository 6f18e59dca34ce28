// Stand-in for AWS Android SDK kinesis recorder (KinesisFirehoseRecorder): see AbstractKinesisRecorder.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;

public class KinesisFirehoseRecorder extends AbstractKinesisRecorder {
    private final Regions region;

    public KinesisFirehoseRecorder(File directory, Regions region, CognitoCachingCredentialsProvider credentialsProvider) {
        super(directory, credentialsProvider);
        this.region = region;
    }

    public Regions getRegion() {
        return region;
    }
}
