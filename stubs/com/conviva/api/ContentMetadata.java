// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: what a monitoring session is about.
package com.conviva.api;

import java.util.Map;

public class ContentMetadata {
    public enum StreamType { UNKNOWN, LIVE, VOD }

    public String assetName;
    public Map<String, String> custom;
    public String viewerId;
    public String applicationName;
    public String streamUrl;
    public StreamType streamType = StreamType.UNKNOWN;
    public int duration = -1;
    public String defaultResource;
    public int encodedFrameRate = -1;
}
