package com.jalvilix.androidsdk.player.captions;

import com.jalvilix.androidsdk.player.ttml.TtmlMetadataParser;

/**
 * Loads an item's external (SMPTE-TT) captions in the background; each caption is published as
 * TTML metadata for the caption manager.
 */
public final class CaptionUrlPinger {

    /**
     * Only static calls; no instances.
     */
    private CaptionUrlPinger() {
    }

    /** A null URL loads nothing. */
    public static void loadCaptions(final String captionUrl) {
        if (captionUrl == null) {
            return;
        }
        // Each call starts its own daemon thread, so the caller never waits on the network and the
        // thread never keeps the process alive.
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                TtmlMetadataParser.loadMetadataUrl(captionUrl);
            }
        });
        loader.setName("CaptionLoader");
        loader.setDaemon(true);
        loader.start();
    }
}
