/*
 * Reads the text of a master HLS playlist and keeps one Variant for each stream entry that has a
 * BANDWIDTH attribute, then picks the variant whose bandwidth is nearest a fixed target.
 * parseMaster scans the lines and passes each stream tag, with the URI line after it, to
 * parseVariant. parseVariant resolves relative URIs against the stream URL. Variants build up in
 * one list across calls, and getBestUrl sorts that list in place before it returns the first URL.
 */
package com.jalvilix.androidsdk.player.playlist;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.UriUtil;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class MasterPlaylist {
    private final static String TAG = "MasterM3U8";
    /**
     * Target in bits per second; variants are ranked by their absolute distance from it.
     */
    private final int targetBandwidth = 1240000;

    public class Variant implements Comparable {
        private int bandwidth;
        private String url;

        Variant(int bandwidth, String url) {
            this.bandwidth = bandwidth;
            this.url = url;
        }

        /**
         * Negative when this variant is nearer the target. Example: 800000 is 440000 away and
         * 1500000 is 260000 away, so 1500000 sorts first.
         */
        public int compareBandwidth(@NonNull Variant other) {
            return Math.abs(targetBandwidth - bandwidth) - Math.abs(targetBandwidth - other.bandwidth);
        }

        public int compareTo(@NonNull Object other) {
            return compareBandwidth((Variant)other);
        }

        public String getUrl() {
            return url;
        }
    }

    public MasterPlaylist() {
    }

    private ArrayList<Variant> variants = new ArrayList<>();

    public boolean parseMaster(String streamUrl, String data) {
        if(data == null){
            return false;
        }
        Scanner s = new Scanner(data);
        while(s.hasNext()) {
            String line = s.nextLine();
            // The stream tag and the URI line after it are read as a pair, so the URI line is
            // never tested as a tag.
            if(line.startsWith("#EXT-X-STREAM-") && s.hasNext()) {
                Variant res = parseVariant(streamUrl, line, s.nextLine());
                if(res != null) {
                    variants.add(res);
                }

            } else if( line.startsWith("#JALVILIX-PREREQ:URI=\"")) {
                AnvtLog.d(TAG, line.substring(20, line.length() -1));
            } else if( line.startsWith("#JALVILIX-DEBUG ")) {
                line = line.substring(14).trim();
                if(line.startsWith("vmap-url:")) {
                    AnvtLog.i(TAG, line);
                }
            }

        }
        s.close();
        // True once any variant has been kept, including from earlier calls, since the list is
        // never cleared.
        return variants.size() > 0;
    }

    public String getBestUrl() {
        if(variants.size() == 0) { return null; }
        // Sorting reorders the shared list; Collections.sort is stable, so equally distant
        // variants keep their parse order.
        Collections.sort(variants);

        return variants.get(0).getUrl();
    }

    private Variant parseVariant(String streamUrl, String info, String value) {
        String bandwidth = null;
        String url = null;
        try {
            // Keeps the text between the first and second colon, which is the attribute list of
            // the stream tag.
            info = info.split(":")[1];
            String[] vals = info.split(",");
            // Legit results
            if(vals.length > 0) {
                int bandIndex = -1;
                for(int i = 0; i < vals.length; ++i) {
                    vals[i] = vals[i].trim();
                    // Matched by prefix, so AVERAGE-BANDWIDTH does not match, and the first match
                    // wins.
                    if(vals[i].startsWith("BANDWIDTH")) {
                        bandIndex = i;
                        break;
                    }
                }


                if(bandIndex>=0) {
                    bandwidth = vals[bandIndex];
                    int bandwidthVal = Integer.parseInt(bandwidth.split("=")[1]);
                    // Absolute http or https URIs are kept as they are; others are resolved
                    // against the master playlist URL.
                    url = value.startsWith("http://") || value.startsWith("https://") ? value : UriUtil.resolveToUri(streamUrl, value).toString();
                    return new Variant(bandwidthVal, url);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing colon or a bandwidth that is not a number, is logged
            // and gives no variant.
            AnvtLog.e(TAG, "Unable to parse master m3u8 line: " + info + " | " + e.getLocalizedMessage());
        }
        return null;
    }
}
