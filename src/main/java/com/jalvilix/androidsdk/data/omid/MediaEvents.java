package com.jalvilix.androidsdk.data.omid;

/**
 * Use the MediaEvents class to notify the open measurement SDK about video ad events.
 */
public class MediaEvents extends OmsdkAvailability implements OmsdkAvailability.OmWrapperConstants {

    /**
     * The videoEventsClass object corresponds to the internal VideoEvents class, and is used to dynamically instantiate it.
     */
    public static Class videoEventsClass = null;
    /**
     * Wraps the OMSDK VideoEvents class under adsession.video, although this wrapper is named
     * MediaEvents.
     */
    public final static String CLASS_NAME = "com.iab.omid.library." + COMPANY_PLACEHOLDER + ".adsession.video.VideoEvents";

    private MediaEvents(Object mediaEvents) {
        super(videoEventsClass, mediaEvents);
    }

    /**
     * Flag is true when the internal VideoEvents class was found. Set when {@link #checkAvailability()} method is called.
     */
    public static boolean available = checkAvailability();

    public static boolean checkAvailability() {
        videoEventsClass = loadClass(CLASS_NAME);
        available =  videoEventsClass != null;
        return available;
    }

    public static boolean isAvailable() {
        return available;
    }

    private enum VideoEventsMethod implements OmWrapperInvoker {
        /**
         * Parameter types are captured at enum initialization, which initializes AdSession,
         * AdEvent2 and PlayerStateWrapper. A class missing at that point leaves a null type in its
         * entry.
         */
        createVideoEvents("createVideoEvents", AdSession.adSessionClass),
        loaded("loaded", AdEvent2.vastPropertiesClass),
        start("start", float.class, float.class),
        firstQuartile("firstQuartile"),
        midpoint("midpoint"),
        thirdQuartile("thirdQuartile"),
        complete("complete"),
        pause("pause"),
        resume("resume"),
        bufferStart("bufferStart"),
        bufferFinish("bufferFinish"),
        skipped("skipped"),
        volumeChange("volumeChange", float.class),
        playerStateChange("playerStateChange", PlayerStateWrapper.playerStateClass);

        private final String methodName;
        private final Class[] parameters;

        VideoEventsMethod(String methodName, Class... parameters) {

            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public Object invoke(Object thisObject, Object... args) {
            if (available) {
                return invokeMethod(videoEventsClass, methodName, parameters, thisObject, args);
            }
            return null;
        }
    }

    /**
     * adSession must be non-null. Throws IllegalStateException when OMSDK is disabled, the
     * VideoEvents class is missing or creation fails.
     */
    public static MediaEvents create(AdSession adSession) {
        Object adEvents = VideoEventsMethod.createVideoEvents.invoke(null, adSession.getTarget());
        if(adEvents != null) {
            return new MediaEvents(adEvents);
        }
        else {
            throw new IllegalStateException("OMWrapper VideoEvents. Failed to create wrapper for VideoEvents");
        }
    }

    // Call this to notify OMSDK that the ad is loaded and ready for playback, along with the associated
    // metadata about the ad.
    //Only for video ads
    public void loaded2(AdEvent2 props) {
        // props must be non-null; its target is the VastProperties object built by AdEvent2.
        VideoEventsMethod.loaded.invoke(target, props.getTarget());
    }

    // Call this when playback begins.
    //videoDurationInSeconds: how long the video lasts for in seconds
    //videoPlayerVolume: volume the ad is playing at
    //Only for video ads
    public void start4(float videoDurationInSeconds, float videoPlayerVolume) {
        // Both floats are boxed here and unboxed by Method.invoke to match start(float, float); a
        // 30-second ad passes 30f as the duration.
        VideoEventsMethod.start.invoke(target, videoDurationInSeconds, videoPlayerVolume);
    }

    // Call this when the ad playback reaches the first quartile.
    //Only for video ads
    public void firstQuartile2() {
        // Like every event below, this is a silent no-op unless OMSDK is enabled, and failures are
        // only logged.
        VideoEventsMethod.firstQuartile.invoke(target);
    }

    // Call this when the ad playback reaches the midpoint.
    //Only for video ads
    public void midpoint2() {
        VideoEventsMethod.midpoint.invoke(target);
    }

    // Call this when the ad playback reaches the third quartile.
    //Only for video ads
    public void thirdQuartile2() {
        VideoEventsMethod.thirdQuartile.invoke(target);
    }

    // Call this when the ad is completed.
    //Only for video ads
    public void complete2() {
        VideoEventsMethod.complete.invoke(target);
    }

    // Call this when the ad is paused.
    //Only for video ads
    public void pause2() {
        VideoEventsMethod.pause.invoke(target);
    }

    // Call this when the ad is resumed.
    //Only for video ads
    public void resume2() {
        VideoEventsMethod.resume.invoke(target);
    }

    // Call this when the ad begins buffering.
    //Only for video ads
    public void bufferStart2() {
        VideoEventsMethod.bufferStart.invoke(target);
    }

    // Call this when the ad successfully ends buffering.
    //Only for video ads
    public void bufferFinish2() {
        VideoEventsMethod.bufferFinish.invoke(target);
    }

    // Call this when the video is skipped by the user.
    //Only for video ads
    public void skipped2() {
        VideoEventsMethod.skipped.invoke(target);
    }

    // Call this when the playerVolume changes, for example, from sound increase or decrease or mute
    // on/off.
    //Only for video ads
    public void volumeChange2(float playerVolume) {
        // playerVolume is boxed to Float and unboxed to match volumeChange(float).
        VideoEventsMethod.volumeChange.invoke(target, playerVolume);
    }

    // Call this when the users switches the player in between modes such as normal, fullscreen, etc.
    // when play is in progress.
    //Only for video ads
    public void playerStateChange2(PlayerStateWrapper newState) {
        // newState is usually one of the PlayerStateWrapper constants, which are null if
        // PlayerState lacked that name; a null state throws NullPointerException.
        VideoEventsMethod.playerStateChange.invoke(target, newState.target);
    }
}
