/*
 * Turns either an HLS media playlist or an ad-information JSON into a ParsedPlaylist, a tree of
 * Blocks that hold Discs that hold Segments. parseMediaPlaylist builds the tree line by line. It
 * closes a Disc at each discontinuity and starts a new Block when the next Disc's type differs.
 * computeOffsets then gives each block and disc its playback start time and its content-only
 * offset. parseAdInfo builds the same tree from cue and break records and adds content blocks
 * around each ad break. ParsedPlaylist keeps a cursor that nextSegment walks in tree order.
 */
package com.jalvilix.androidsdk.player.playlist;

import com.jalvilix.androidsdk.util.ANVUtilityFunctions;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistParser {
    /**
     * Shared log tag that the inner classes reach through getTag.
     */
    private final static String tag = "a";

    static String getTag() {
        return tag;
    }

    private class Tags {
        final static String streamCueTag = "#JALVILIX-STREAM-CUE:";
        final static String streamCueSecTag = "#JALVILIX-STREAM-CUE-SEC:";
        final static String segmentInfoTag = "#JALVILIX-SEGMENT-INFO:";
        final static String extinfTag = "#EXTINF:";
        final static String endListTag = "#EXT-X-ENDLIST";
        final static String discontinuityTag = "#EXT-X-DISCONTINUITY";
        final static String discontinuitySequenceTag = "#EXT-X-DISCONTINUITY-SEQUENCE:";
    }

    /**
     * Returns the comma-separated values after the tag, or an empty array when the line has
     * nothing past the tag. Example: "#EXTINF:6.006," gives ["6.006"], since split drops trailing
     * empty strings.
     */
    private String[] splitTagValues(String tag, String content) {
        if(tag.length() >= content.length()) {
            AnvtLog.e(getTag(), "Unable to parse m3u8 line: " + content);
            return new String[0];
        }
        return content.substring(tag.length()).trim().split(",");
    }

    public enum SegmentType {
        CONTENT,
        SLATE,
        AD,
        UNKNOWN
    }

    public static final class ParsedPlaylist {
        /**
         * Cursor for nextSegment: the block, the disc within that block, and the segment within
         * that disc. reset sets all three back to 0.
         */
        private int blockIndex;
        private int discIndex;
        private int segmentIndex;
        private ArrayList<Block> blocks = new ArrayList<>();
        /**
         * Per-type counters that addBlock hands out as each block's typeIndex; AD blocks count in
         * adCount and every other type counts in contentCount.
         */
        private int contentCount = 0;
        private int adCount = 0;
        /**
         * addBlock adds each content duration here as it adds the block. Block durations of 9.6
         * and 9.6 accumulate to 19.2.
         */
        private double contentDuration = 0;
        /**
         * Set by parseAdInfo from the input's info object; parseMediaPlaylist leaves it null.
         */
        public JSONObject info;

        public double getContentDuration() {
            return contentDuration;
        }

        /**
         * Sums each block's getDuration, which is rebuilt from its segments, so ads are included,
         * unlike in getContentDuration.
         */
        public double getTotalDuration() {
            double duration = 0;
            for(Block b : blocks) {
                duration += b.getDuration();
            }
            return duration;
        }

        public int getBlockCount() {
            return blocks.size();
        }

        public String describe() {
            StringBuffer buffer = new StringBuffer();
            for (Block b : blocks) {
                String offset = String.format("%.2f", b.offset);
                String startTime = String.format("%.2f", b.startTime);
                buffer.append("=== New Block " + b.index + " t:" + b.type + " " + offset + "/" + startTime + " ===\n");
                buffer.append(b.describe());
            }

            return buffer.toString();
        }
        public void reset() {
            blockIndex = 0;
            discIndex = 0;
            segmentIndex = 0;
        }

        /**
         * Walks the blocks in order with two clocks: time counts every block, while offset counts
         * only CONTENT blocks. Example: content 30 s, ad 15 s, content 20 s gives start times 0,
         * 30, 45 and offsets 0, 30, 30. Unlike addBlock, SLATE and UNKNOWN blocks do not move
         * offset here.
         */
        protected void computeOffsets() {
            double offset = 0.0;
            double time = 0.0;
            for(Block b : blocks) {
                b.assignTimes(time, offset);
                time += b.getDuration();
                if(b.getType() == SegmentType.CONTENT) {
                    offset+=b.getDuration();
                }
            }
        }

        /**
         * Returns segments in block, disc, segment order and moves the cursor on by one. It skips
         * used-up discs and blocks, empty ones included, by calling itself again. It returns null
         * once every block is used, until reset is called.
         */
        public Segment nextSegment() {
            if(blockIndex >= blocks.size()) {
                return null;
            }
            Block b = blocks.get(blockIndex);
            if(discIndex >= b.getDiscCount()) {
                blockIndex++;
                discIndex = 0;
                segmentIndex = 0;
                return nextSegment();
            }
            Disc disc = b.discs.get(discIndex);
            if(segmentIndex >= disc.getSegmentCount()){
                discIndex++;
                segmentIndex = 0;
                return nextSegment();
            }
            Segment segment = disc.segments.get(segmentIndex);
            segmentIndex++;
            return segment;
        }

        /**
         * Returns the first non-null value from the blocks in order, as given by
         * Block.getVastMetaUrl.
         */
        public String getVastUrl() {
            for(Block block : blocks){
                String url = block.getVastMetaUrl();
                if(url != null){
                    return url;
                }
            }
            return null;
        }

        /**
         * An index out of range, negative ones included, is logged and gives null instead of an
         * exception.
         */
        public Block getBlock(int idx){
            try {
                return blocks.get(idx);
            } catch(IndexOutOfBoundsException e) {
                AnvtLog.e(getTag(), "Invalid block requested: size: " + blocks.size() + " req: " + idx);
                return null;
            }
        }

        /**
         * Sets the block's offset to the content duration seen so far, numbers the block within
         * its type and within the playlist, then appends it. Every non-AD type, SLATE and UNKNOWN
         * included, adds to contentDuration. computeOffsets may later replace the offset set here.
         */
        public void addBlock(Block b) {
            b.offset = contentDuration;
            if(b.type == SegmentType.AD) {
                b.typeIndex = adCount;
                adCount++;
            } else {
                b.typeIndex = contentCount;
                contentCount++;
                contentDuration += b.getDuration();
            }
            b.index = blocks.size();
            blocks.add(b);
        }
    }

    /**
     * A run of consecutive discs of one type. The type comes from the first disc added through
     * addDisc, or parseAdInfo sets it directly.
     */
    class Block {
        private boolean flagged;
        private SegmentType type = SegmentType.UNKNOWN;
        /**
         * Stays -1 until assignTimes or parseAdInfo sets a start time.
         */
        private double startTime = -1;
        private double duration;

        /**
         * index is the block's position in the playlist; typeIndex counts only blocks of the same
         * AD or non-AD kind.
         */
        private int index;
        private int typeIndex;
        private ArrayList<Disc> discs = new ArrayList<>();
        private double offset = 0;
        private JSONArray tracking;

        public Block() {
        }

        public SegmentType getType() {
            return type;
        }

        public int getTypeIndex() {
            return typeIndex;
        }

        public int getDiscCount() {
            return discs.size();
        }

        public String describe() {
            StringBuffer buffer = new StringBuffer();
            for (Disc disc : discs) {
                String discOffset = String.format("%.2f", disc.offset);
                String discStartTime = String.format("%.2f", disc.startTime);
                String discDuration = String.format("%.2f", disc.getDuration());
                buffer.append("\t Disc: " + disc.index + " t:" + disc.type + " n:" + disc.getSegmentCount() + "\t" + discOffset + "/" + discStartTime + "(" + discDuration + ") ===\n");
            }
            return buffer.toString();
        }

        /**
         * Checks the discs in order and returns vast_meta_url from the first one whose ad JSON
         * parses. optString gives an empty string, not null, for a missing key, so that first disc
         * decides the result.
         */
        public String getVastMetaUrl() {
            for (Disc disc : discs) {
                JSONObject adJson = disc.getAdJson();
                if (adJson != null && adJson.optString("vast_meta_url") != null) {
                    return adJson.optString("vast_meta_url");
                }
            }
            return null;
        }

        public double getOffset() {
            return offset;
        }

        public boolean isFlagged() {
            return flagged;
        }

        /**
         * Disc durations in disc order, used by Segment.getAdDurations.
         */
        public ArrayList<Double> getDiscDurations() {
            ArrayList<Double> res = new ArrayList<>();
            for (Disc disc : discs) {
                res.add(disc.getDuration());
            }
            return res;
        }

        public double getStartTime() {
            return startTime;
        }

        public JSONArray getTracking() {
            return tracking;
        }

        public double getDuration() {
            double duration = 0;
            for(Disc disc : discs) {
                duration += disc.getDuration();
            }
            return duration;
        }

        /**
         * An index at or past the end gives null.
         */
        public Disc getDisc(int i) {
            if(i >= discs.size()) {
                return null;
            }
            return discs.get(i);
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        /**
         * Numbers the disc by its position and gives it a weak reference back to this block. The
         * first disc sets the block type; a later disc of another type is still added, and the
         * mismatch is only logged.
         */
        public void addDisc(Disc disc) {
            disc.index = discs.size();
            disc.block = new WeakReference<>(this);
            discs.add(disc);
            if(type == SegmentType.UNKNOWN) {
                type = disc.type;
            } else if(type != disc.type) {
                AnvtLog.e(getTag(), "Adding segment of type " + disc.type + " to a disc. of type " + type);
            }
        }

        /**
         * Uses the same two clocks as computeOffsets for each disc: every disc moves time, but
         * only CONTENT discs move offset. Example: from time 30 and offset 30, ad discs of 15 and
         * 10 start at 30 and 45, both with offset 30.
         */
        protected void assignTimes(double time, double offset) {
            this.offset = offset;
            this.startTime = time;

            for(Disc d : discs) {
                d.setTimes(time, offset);
                double dur = d.getDuration();
                if(d.type == SegmentType.CONTENT) {
                    offset += dur;
                }
                time+=dur;
            }
        }
    }

    /**
     * A run of segments between discontinuities, or a single ad when built by parseAdInfo.
     */
    class Disc {
        private double startTime;
        private double offset;
        private WeakReference<Block> block;
        public boolean flagged;
        private SegmentType type = SegmentType.UNKNOWN;
        /**
         * Position in the block, set by addDisc; parseAdInfo sets it to the ad's sequence minus
         * one instead.
         */
        private int index = 0;
        private ArrayList<Segment> segments = new ArrayList<>();

        private JSONArray tracking;
        private String adId;

        public Disc() {
        }

        public double getStartTime() {
            return startTime;
        }

        public double getOffset() {
            return offset;
        }


        public SegmentType getType() {
            return type;
        }

        /**
         * Needs at least one segment, since the ad JSON comes from the first one. A null tracking
         * or adId leaves that key out, because JSONObject.put removes a key when the value is
         * null.
         */
        public JSONObject buildAdInfo() {
            JSONObject res = new JSONObject();
            try {
                res.put("tracking", tracking);
                res.put("adID", adId);
                res.put("adJson", segments.get(0).adJson);
            } catch (JSONException e) {
                AnvtLog.e(getTag(), "Error creating adInfo json object");
                e.printStackTrace();
                return new JSONObject();
            }
            return res;
        }

        public int getSegmentCount() {
            return segments.size();
        }

        public String describe() {
            StringBuffer buffer = new StringBuffer();

            for (Segment s : segments) {
                buffer.append("\t\t" + s + "\n");
            }

            return buffer.toString();
        }

        public double getDuration() {
            double duration = 0;
            for(Segment s : segments) {
                duration += s.getDuration();
            }
            return duration;
        }

        /**
         * Parses the first segment's stored ad JSON text again on each call. It returns null when
         * there are no segments, no text, or text that fails to parse.
         */
        public JSONObject getAdJson() {
            if(segments.size() == 0) {
                return null;
            }

            String json = segments.get(0).adJson;
            if(json == null) {
                return null;
            }
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void setTimes(double start, double offset) {
            this.offset = offset;
            this.startTime = start;
        }

        /**
         * Follows the same rules as Block.addDisc: index by position, a weak reference back to the
         * disc, the first segment sets the type, and a mismatch is only logged.
         */
        public void addSegment(Segment s) {
            s.index = segments.size();
            s.disc = new WeakReference<>(this);
            segments.add(s);
            if(type == SegmentType.UNKNOWN) {
                type = s.type;
            } else if(type != s.type) {
                AnvtLog.e(getTag(), "Adding segment of type " + s.type + " to a disc. of type " + type);
            }
        }
    }

    /**
     * One media item, or one ad when built by parseAdInfo; the parser fills its fields before
     * adding it to a disc.
     */
    class Segment {
        /**
         * Kept when an EXTINF duration fails to parse, and for segments built without a duration.
         */
        private double duration = 0.1;
        private String url = null;
        private SegmentType type = SegmentType.UNKNOWN;
        private int index = 0;

        private WeakReference<Disc> disc;

        /**
         * Raw ad JSON text, parsed only when needed, by Disc.getAdJson.
         */
        private String adJson;
        public Segment() {}

        /**
         * Offset of the enclosing block. Returns -1 for non-AD segments and for segments with no
         * disc link, such as those parseAdInfo adds straight to a disc's list.
         */
        public double getBlockOffset() {
            if(type != SegmentType.AD || disc == null || disc.get() == null) {
                return -1.0;
            }

            return disc.get().block.get().offset;
        }

        /**
         * All disc durations of the enclosing block in order, or an empty array under the same
         * conditions as getBlockOffset.
         */
        public double[] getAdDurations() {
            if(type != SegmentType.AD || disc == null || disc.get() == null) {
                return new double[0];
            }

            ArrayList<Double> values = disc.get().block.get().getDiscDurations();
            double[] result = new double[values.size()];
            for(int i = 0; i < values.size(); i++) {
                result[i] = values.get(i);
            }
            return result;
        }

        public double getDuration() { return duration; }
        public String toString() {
            return "Seg: " + duration + " " + type;
        }

        public int getBlockTypeIndex() {
            if(type != SegmentType.AD || disc == null || disc.get() == null) { return -1; }
            return disc.get().block.get().typeIndex;
        }

        public int getDiscIndex() {
            if(type != SegmentType.AD || disc == null || disc.get() == null) { return -1; }
            return disc.get().index;
        }

        /**
         * Checks every link up to the block and returns -1 if any link is missing or the segment
         * is not an ad.
         */
        public int getDiscCount() {

            if(type != SegmentType.AD 
                    || disc == null 
                    || disc.get() == null 
                    || disc.get().block == null 
                    || disc.get().block.get() == null) { 
                return -1; 
            }

            return disc.get().block.get().getDiscCount();
        }
    }


    /**
     * Keeps one open Segment, Disc and Block. Tag lines fill the open segment, and an EXTINF line
     * plus its URI line closes the segment into the disc. A discontinuity closes the disc into the
     * block, and ENDLIST adds both. Without an ENDLIST line, the open disc and block are never
     * added to the playlist.
     */
    public ParsedPlaylist parseMediaPlaylist(String data) {
        Scanner s = new Scanner(data);
        ParsedPlaylist playlist = new ParsedPlaylist();

        Block block = new Block();

        Disc disc = new Disc();

        Segment segment = new Segment();

        while(s.hasNext()) {

            String line = s.nextLine();
            if(line.startsWith(Tags.streamCueTag)) {
                // A later STREAM-CUE line replaces any ad JSON already set; STREAM-CUE-SEC fills
                // it only when it is still empty.
                segment.adJson = ANVUtilityFunctions.parseANVStreamCue(line.substring(Tags.streamCueTag.length()).trim());
            } else if (line.startsWith(Tags.streamCueSecTag) && segment.adJson == null) {
                segment.adJson = ANVUtilityFunctions.parseANVStreamCueSec(line.substring(Tags.streamCueSecTag.length()).trim());
            } else if (line.startsWith(Tags.segmentInfoTag)) {
                // Example: "#JALVILIX-SEGMENT-INFO:type=ad" sets AD. A type value not listed here
                // keeps the current type, and a line with no type key resets it to UNKNOWN.
                HashMap<String, String> values = parseTagAttributes(Tags.segmentInfoTag, line);
                if(values.containsKey("type")) {
                    if(values.get("type").equalsIgnoreCase("ad")) {
                        segment.type = SegmentType.AD;
                    } else if(values.get("type").equalsIgnoreCase("master")) {
                        segment.type = SegmentType.CONTENT;
                    } else if(values.get("type").equalsIgnoreCase("slate")) {
                        segment.type = SegmentType.SLATE;
                    }
                } else {
                    segment.type = SegmentType.UNKNOWN;
                }
            } else if(line.startsWith(Tags.extinfTag)) {
                String[] vals = splitTagValues(Tags.extinfTag, line);
                // vals is never null; an empty array means the EXTINF line had no value.
                if(vals != null && vals.length >= 1) {
                    try {
                        segment.duration = Double.parseDouble(vals[0]);
                    } catch(NumberFormatException e) {
                        AnvtLog.e(tag, "Unable to parse segment duration: " + line);
                    }

                    // The URI line is read without checking, so the playlist must not end right
                    // after an EXTINF line. A tag line in this position is read here and not
                    // handled as a tag.
                    String nextLine = s.nextLine();
                    if(nextLine.startsWith("#")) {
                        AnvtLog.e(tag, "Unable to parse segment url: " + nextLine);
                    } else {
                        segment.url = nextLine;
                    }

                    if(disc.getSegmentCount() > 0 && disc.type != segment.type) {
                        AnvtLog.e(tag, "Critical error. Segment type is not equal to disc type!");
                    }
                    // The segment is added even with a null URL or a type that does not match; a
                    // new segment then collects the next tags.
                    disc.addSegment(segment);
                    segment = new Segment();
                } else {
                    AnvtLog.e(getTag(), "Invalid segment line: " + line);
                }

            } else if(line.startsWith(Tags.discontinuitySequenceTag)) {
                // Currently, do nothing
            } else if (line.equalsIgnoreCase(Tags.discontinuityTag)) {
                // Repeated discontinuities with no segments between them do not create empty
                // discs.
                if(disc.getSegmentCount() == 0) {
                    continue;
                }
                // A change of type starts a new block. Example: discs AD, AD, CONTENT give one AD
                // block of two discs, then a CONTENT block.
                if(block.getDiscCount() > 0 && block.type != disc.type) {
                    playlist.addBlock(block);
                    block = new Block();
                }
                block.addDisc(disc);
                disc = new Disc();
            } else if (line.startsWith(Tags.endListTag)) {
                // When the open disc is empty, the open block is added only if it holds discs.
                if(disc.getSegmentCount() == 0) {
                    if(block.getDiscCount() > 0) {
                        playlist.addBlock(block);
                    }
                    continue;
                }

                // Uses the same type check as a discontinuity, then adds the last disc and its
                // block.
                if(block.getDiscCount() > 0 && block.type != disc.type) {
                    playlist.addBlock(block);
                    block = new Block();
                }
                block.addDisc(disc);
                playlist.addBlock(block);
            }
        }

        s.close();

        // Replaces the offsets addBlock set with content-only offsets and fills in the start
        // times.
        playlist.computeOffsets();
        String timings = playlist.describe();
        AnvtLog.d(tag, timings);
        return playlist;
    }

    /**
     * Reads interstitials.content.output_duration and interstitials.cues; breaks and info are
     * optional. Returns null when interstitials is absent, output_duration is 0 or cues is
     * missing, and throws when the content object or its duration is missing. For each break index
     * from 0 to maxBreakIndex it adds, in time order, a content block for any gap before the break
     * and an AD block for the break. A last content block then runs up to output_duration.
     */
    public ParsedPlaylist parseAdInfo(JSONObject json) throws JSONException {
        ParsedPlaylist playlist = new ParsedPlaylist();

        JSONObject interstitial = json.optJSONObject("interstitials");
        JSONArray breaks = json.optJSONArray("breaks");

        playlist.info = json.optJSONObject("info");

        double outputDuration = 0.0;
        if(interstitial == null || (outputDuration = json.optJSONObject("interstitials").optJSONObject("content").getDouble("output_duration")) == 0) {
            AnvtLog.e(tag, "Unable to parse ad information");
            return null;
        }
        JSONArray cues = interstitial.optJSONArray("cues");
        if(cues == null) {
            AnvtLog.e(tag, "Unable to parse ad information");
            return null;
        }

        if(breaks == null) {
            breaks = new JSONArray();
        }

        // startTime is the position including ads; offset counts only content, so ads never move
        // it.
        double startTime = 0;
        double offset = 0;

        double breakStart;
        double breakEnd;

        int maxBreak = maxBreakIndex(cues, breaks);

        for(int breakIndex = 0; breakIndex <= maxBreak; ++breakIndex) {
            JSONObject cue = findBreak(cues, breakIndex);
            JSONObject adBreak = breaks.optJSONObject(breakIndex);

            JSONArray adInfo = null;
            // A cue gives an exact start and end. Otherwise the break entry's offset gives the
            // start, and the break is treated as one second long.
            if(cue != null){
                adInfo = cue.optJSONArray("ads");
                breakStart = cue.getDouble("start");
                breakEnd = cue.getDouble("end");
            } else {
                String breakOffset = adBreak.optString("offset");
                if(breakOffset.equalsIgnoreCase("start")) {
                    breakStart = 0;
                } else if (breakOffset.equalsIgnoreCase("end")) {
                    breakStart = outputDuration;
                } else {
                    if(breakOffset.contains(":")) {
                        try {
                            // Example: "00:01:30" gives 90 seconds. An offset that fails to parse
                            // skips this break entirely.
                            Date date = new SimpleDateFormat("HH:mm:ss").parse(breakOffset);
                            // Offset given as a clock time, converted to total seconds
                            breakStart = date.getHours() * 3600 + date.getMinutes() * 60 + date.getSeconds();
                        } catch (ParseException e) {
                            AnvtLog.e(tag, "Unable to parse break offset." + e.getLocalizedMessage());
                            continue;
                        }
                    } else {
                        try {
                            breakStart = Double.parseDouble(breakOffset);
                        } catch (NumberFormatException e) {
                            AnvtLog.e(tag, "Unable to parse break offset." + e.getLocalizedMessage());
                            continue;
                        }
                    }
                }
                breakEnd = breakStart + 1;
            }

            // Fills the gap before the break with one content block. Example: startTime 0 and a
            // cue starting at 30 add a 30-second content block and move both startTime and offset
            // to 30. A break that starts before startTime is placed at startTime instead.
            if(breakStart > startTime) {
                Segment segment = new Segment();
                segment.type = SegmentType.CONTENT;
                segment.duration = breakStart - startTime;
                Disc disc = new Disc();
                disc.segments.add(segment);
                disc.type = SegmentType.CONTENT;
                disc.startTime = startTime;
                disc.offset = offset;
                Block block = new Block();
                block.discs.add(disc);
                block.type = SegmentType.CONTENT;
                block.startTime = startTime;
                block.offset = offset;
                block.duration = segment.duration;

                playlist.addBlock(block);
                offset = offset + segment.duration;
                startTime = breakStart;
            }
            // adDur comes from the cue, or from the one-second default. When ads are listed,
            // startTime later moves by their own durations instead.
            double adDur = breakEnd - breakStart;
            Block block = new Block();
            block.type = SegmentType.AD;
            block.offset = offset;
            block.startTime = startTime;
            block.duration = adDur;
            // A break entry must have a tracking array, or getJSONArray throws.
            block.tracking = adBreak == null ? new JSONArray() : adBreak.getJSONArray("tracking");

            if(cue != null && adInfo != null && adInfo.length() != 0) {
                for (int i = 0; i < adInfo.length(); ++i) {
                    JSONObject ad = (JSONObject)adInfo.get(i);
                    double duration = ad.getDouble("duration");
                    // sequence counts from 1; the disc index and the lookups in the break's ads
                    // array use it minus one.
                    int adIdx = ad.getInt("sequence") - 1;
                    if(adIdx > adInfo.length()) {
                        AnvtLog.d(tag, "Invalid adIdx");
                        continue;
                    }
                    String adId = ad.optString("ad_id");
                    Segment segment = new Segment();
                    segment.duration = duration;
                    segment.type = SegmentType.AD;

                    // A cue with no matching break entry gets no ad JSON.
                    JSONArray cueAdInfo = adBreak == null ? null : adBreak.optJSONArray("ads");
                    if(cueAdInfo != null) {
                        segment.adJson = cueAdInfo.get(adIdx).toString();
                    }

                    Disc disc = new Disc();
                    // Added straight to the lists, so the disc and segment get no back references
                    // and their types are set by hand.
                    disc.segments.add(segment);
                    disc.type = SegmentType.AD;
                    disc.startTime = startTime;
                    disc.offset = offset;
                    if(adBreak != null) {
                        disc.tracking = adBreak.getJSONArray("ads").getJSONObject(adIdx).getJSONArray("tracking");
                    }
                    disc.index = adIdx;
                    disc.adId = adId;

                    block.discs.add(disc);
                    // Example: a cue from 30 to 60 with two ads of 15 gives discs starting at 30
                    // and 45, and startTime ends at 60.
                    startTime += duration;
                }
            } else {
                // With no ad list, the block has no discs, so its getDuration is 0 while startTime
                // still moves by adDur.
                startTime+=adDur;
            }


            // addBlock replaces block.offset with contentDuration, which equals offset here
            // because both sum the content blocks added so far.
            playlist.addBlock(block);
        }

        // Trailing content up to output_duration. computeOffsets is not called, so the times set
        // by hand here and above stay as they are.
        if(startTime < outputDuration) {
            Segment segment = new Segment();
            segment.type = SegmentType.CONTENT;
            segment.duration = outputDuration - startTime;
            Disc disc = new Disc();
            disc.segments.add(segment);
            disc.type = SegmentType.CONTENT;
            disc.startTime = startTime;
            disc.offset = offset;
            Block block = new Block();
            block.discs.add(disc);
            block.type = SegmentType.CONTENT;
            block.startTime = startTime;
            block.offset = offset;
            block.duration = segment.duration;

            playlist.addBlock(block);
        }

        String timings = playlist.describe();
        AnvtLog.d(tag, timings);

        return playlist;
    }

    /**
     * Returns the first cue whose break_idx matches, or null if none does; a cue without break_idx
     * throws.
     */
    private JSONObject findBreak(JSONArray cues, int breakIndex) throws JSONException {
        for (int cueIdx = 0; cueIdx < cues.length(); ++cueIdx) {
            JSONObject cue = (JSONObject)cues.opt(cueIdx);
            if(cue.getInt("break_idx") == breakIndex) {
                return cue;
            }
        }
        return null;
    }

    /**
     * Highest break_idx among the cues, raised to breaks.length - 1 when breaks is longer.
     * Example: cues 0 and 2 with 2 breaks give 2; no cues and no breaks give -1, so the loop in
     * parseAdInfo does not run.
     */
    private int maxBreakIndex(JSONArray cues, JSONArray breaks) throws JSONException {
        int maxBreak = -1;
        for (int cueIdx = 0; cueIdx < cues.length(); ++cueIdx) {
            JSONObject cue = (JSONObject) cues.opt(cueIdx);
            int breakIdx = cue.getInt("break_idx");
            if (breakIdx > maxBreak) {
                maxBreak = breakIdx;
            }
        }

        if ((breaks.length() - 1) > maxBreak) {
            maxBreak = breaks.length() - 1;
        }
        return maxBreak;
    }

        /**
         * Splits the text after the tag on commas, then splits each part on '=' into a key and a
         * value kept as written, quotes included. Parts that do not split into exactly two pieces
         * are logged and skipped, so any value containing '=' is dropped. Example: "type=ad,x=1"
         * gives type→ad and x→1.
         */
        private HashMap<String, String> parseTagAttributes(String tag, String content) {
        HashMap<String, String> map = new HashMap<>(5);
        if(tag.length() >= content.length()) {
            AnvtLog.e(getTag(), "Unable to parse m3u8 line: " + content);
            return map;
        }
        String[] vals = content.substring(tag.length()).trim().split(",");
        for(String v : vals) {
            String[] keyValue = v.split("=");
            if(keyValue == null || keyValue.length !=2) {
                AnvtLog.e(getTag(), "Unable to extract data from m3u8 line: " + content);
                continue;
            }
            map.put(keyValue[0], keyValue[1]);
        }
        return map;
    }
}
