/*
 * Exercises two HLS parsers. MasterPlaylist picks one variant URL from master text built by the
 * master helper. PlaylistParser turns a media playlist, or ad-info JSON, into typed blocks with
 * timeline start times and content offsets. Each test feeds literal text and checks the chosen
 * URL, block count, block types, and durations derived from the EXTINF or JSON values.
 */
package com.jalvilix.androidsdk.player.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's HLS parsing: master playlists to a chosen variant, media playlists to typed blocks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaylistParserTest {
    private static final String STREAM_URL = "https://cdn.example.com/live/master.m3u8";

    /**
     * Writes the two header lines, then one line per argument, so callers pass tag and URI lines
     * alternately.
     */
    private static String master(String... variants) {
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (String v : variants) text.append(v).append('\n');
        return text.toString();
    }

    @Test
    public void masterYieldsTheVariantNearestTheTargetBitrate() {
        MasterPlaylist playlist = new MasterPlaylist();
        // Distances from the 1,240,000 target are 600,000 for low, 60,000 for mid and 1,320,000
        // for high. Mid also shows that AVERAGE-BANDWIDTH=2000000 is not read as its BANDWIDTH.
        assertTrue(playlist.parseMaster(STREAM_URL, master(
                "#EXT-X-STREAM-INF:BANDWIDTH=640000,RESOLUTION=640x360", "low/index.m3u8",
                "#EXT-X-STREAM-INF:AVERAGE-BANDWIDTH=2000000,BANDWIDTH=1300000,RESOLUTION=1280x720", "mid/index.m3u8",
                "#EXT-X-STREAM-INF:BANDWIDTH=2560000,RESOLUTION=1920x1080", "https://other.example.com/high.m3u8")));
        // 1,300,000 is 60,000 from the 1,240,000 target; the relative URI resolves against the master's URL.
        assertEquals("https://cdn.example.com/live/mid/index.m3u8", playlist.getBestUrl());

        MasterPlaylist absolute = new MasterPlaylist();
        // Here 1,200,000 is 40,000 from the target and 400,000 is 840,000 from it. The winning
        // absolute URI is returned unchanged rather than resolved.
        assertTrue(absolute.parseMaster(STREAM_URL, master(
                "#EXT-X-STREAM-INF:BANDWIDTH=400000", "low/index.m3u8",
                "#EXT-X-STREAM-INF:BANDWIDTH=1200000", "http://other.example.com/mid.m3u8")));
        assertEquals("http://other.example.com/mid.m3u8", absolute.getBestUrl());
    }

    @Test
    public void masterWithoutUsableVariantsYieldsNone() {
        MasterPlaylist missing = new MasterPlaylist();
        // Null text gives false and leaves no URL.
        assertFalse(missing.parseMaster(STREAM_URL, null));
        assertNull(missing.getBestUrl());

        // Stream tags without a BANDWIDTH attribute or with a non-numeric one are skipped.
        MasterPlaylist broken = new MasterPlaylist();
        assertFalse(broken.parseMaster(STREAM_URL, master(
                "#EXT-X-STREAM-INF:RESOLUTION=640x360", "a.m3u8",
                "#EXT-X-STREAM-INF:BANDWIDTH=fast", "b.m3u8")));
        assertNull(broken.getBestUrl());

        MasterPlaylist partly = new MasterPlaylist();
        // One bad variant does not spoil the others: the only numeric one, 5,000,000, wins even
        // though it is 3,760,000 from the target, and c.m3u8 resolves against the master's folder.
        assertTrue(partly.parseMaster(STREAM_URL, master(
                "#EXT-X-STREAM-INF:BANDWIDTH=fast", "b.m3u8",
                "#EXT-X-STREAM-INF:BANDWIDTH=5000000", "c.m3u8")));
        assertEquals("https://cdn.example.com/live/c.m3u8", partly.getBestUrl());
    }

    @Test
    public void mediaPlaylistSplitsIntoBlocksBySegmentType() {
        // Consecutive master segments merge into one CONTENT block, and each discontinuity starts
        // a new block. The blocks are 10 + 10 = 20 s of content, 15 s of ad, and 5 s of content,
        // 40 s in all.
        String text = "#EXTM3U\n#EXT-X-TARGETDURATION:15\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:10.0,\nc0.ts\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:10.0,\nc1.ts\n"
                + "#EXT-X-DISCONTINUITY\n"
                + "#JALVILIX-SEGMENT-INFO:type=ad\n#EXTINF:15.0,\na0.ts\n"
                + "#EXT-X-DISCONTINUITY\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:5.0,\nc2.ts\n"
                + "#EXT-X-ENDLIST\n";
        PlaylistParser.ParsedPlaylist parsed = new PlaylistParser().parseMediaPlaylist(text);

        assertEquals(3, parsed.getBlockCount());
        assertEquals(PlaylistParser.SegmentType.CONTENT, parsed.getBlock(0).getType());
        assertEquals(PlaylistParser.SegmentType.AD, parsed.getBlock(1).getType());
        assertEquals(PlaylistParser.SegmentType.CONTENT, parsed.getBlock(2).getType());
        assertEquals(40.0, parsed.getTotalDuration(), 1e-9);
        // The ad's 15 s count towards the timeline but not towards the content offset.
        assertEquals(25.0, parsed.getContentDuration(), 1e-9);
        // The third block starts at 20 + 15 = 35 s on the timeline, while its offset counts
        // content only: 20 s.
        assertEquals(35.0, parsed.getBlock(2).getStartTime(), 1e-9);
        assertEquals(20.0, parsed.getBlock(2).getOffset(), 1e-9);
        // An index past the last block gives null rather than throwing.
        assertNull(parsed.getBlock(3));
    }

    @Test
    public void mediaPlaylistEndingOnADiscontinuityKeepsItsLastBlockAndFractionalDurations() {
        // The trailing discontinuity before ENDLIST must not add an empty fourth block.
        String text = "#EXTM3U\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:9.6,\nc0.ts\n"
                + "#EXT-X-DISCONTINUITY\n"
                + "#JALVILIX-SEGMENT-INFO:type=ad\n#EXTINF:15.0,\na0.ts\n"
                + "#EXT-X-DISCONTINUITY\n"
                + "#JALVILIX-SEGMENT-INFO:type=master\n#EXTINF:9.6,\nc1.ts\n"
                + "#EXT-X-DISCONTINUITY\n"
                + "#EXT-X-ENDLIST\n";
        PlaylistParser.ParsedPlaylist parsed = new PlaylistParser().parseMediaPlaylist(text);

        assertEquals(3, parsed.getBlockCount());
        assertEquals(PlaylistParser.SegmentType.CONTENT, parsed.getBlock(2).getType());
        // The last block's offset is the 9.6 s of content before it, and 9.6 + 9.6 = 19.2 s in
        // all. The tolerance covers 9.6 having no exact binary value.
        assertEquals(9.6, parsed.getBlock(2).getOffset(), 1e-9);
        assertEquals(19.2, parsed.getContentDuration(), 1e-9);
    }

    @Test
    public void adInfoWithCuesButNoBreaksStillYieldsItsBlocks() throws Exception {
        // The JSON has cues but no breaks key. Its one cue, from 0 to 15 with a single 15 s ad,
        // becomes a leading AD block followed by a CONTENT block. The content duration is 60 of
        // output_duration less 15, which is 45.
        JSONObject json = new JSONObject("{\"interstitials\": {\"content\": {\"output_duration\": 60},"
                + " \"cues\": [{\"break_idx\": 0, \"start\": 0, \"end\": 15,"
                + " \"ads\": [{\"sequence\": 1, \"duration\": 15, \"ad_id\": \"a1\"}]}]}}");
        PlaylistParser.ParsedPlaylist parsed = new PlaylistParser().parseAdInfo(json);

        assertEquals(2, parsed.getBlockCount());
        assertEquals(PlaylistParser.SegmentType.AD, parsed.getBlock(0).getType());
        assertEquals(PlaylistParser.SegmentType.CONTENT, parsed.getBlock(1).getType());
        assertEquals(45.0, parsed.getContentDuration(), 1e-9);
    }
}
