/*
 * Orders version strings segment by segment. First it drops everything from the first "-". Each
 * dot-separated segment is split into a leading number and trailing text. Segments are compared by
 * number, then by whether they have text, then by the text itself. Missing trailing segments count
 * as zero.
 */
package com.cylara.logic.util;

import java.util.Comparator;

public class VersionComparator implements Comparator {

    /**
     * Cursor over one version string; each next() call advances by one dot-separated segment.
     */
    private class VersionPart {
        private final String versionString;
        private final int length;
        private int number;
        private String part;

        private int pos;

        VersionPart(String versionString) {
            if (versionString == null) {
                throw new IllegalArgumentException("versionString is null");
            }

            this.versionString = versionString;

            length = versionString.length();
        }

        /**
         * Parses one segment: leading digits go into number and the rest up to the dot goes into
         * part. For example, "10rc2" gives 10 and "rc2", and an empty segment gives 0 and "".
         * Digit runs beyond int range wrap around.
         */
        boolean next() {
            number = 0;
            part = "";

            if (pos >= length) {
                return false;
            }

            while (pos < length) {
                char c = versionString.charAt(pos);

                if (c < '0' || c > '9') {
                    break;
                }

                number *= 10;
                number += c - '0';
                pos++;
            }

            int partBegin = pos;

            while (pos < length && versionString.charAt(pos) != '.') {
                pos++;
            }

            part = versionString.substring(partBegin, pos);

            // Skips the dot, so "1." yields a single segment and compares equal to "1".
            if (pos < length) {
                pos++;
            }
            return true;
        }

        public int getNumber() {
            return number;
        }

        String getPart() {
            return part;
        }
    }

    /**
     * For example, "2.3.1-beta" becomes "2.3.1". A null or empty version is returned unchanged,
     * and a null then throws in VersionPart.
     */
    private String stripSuffix(String version) {
        String result = version;
        if (org.apache.commons.lang.StringUtils.isNotEmpty(version)) {
            if (version.contains("-")) {
                result = version.substring(0, version.indexOf("-"));
            }
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not Strings throw ClassCastException.
        String s1 = (String) o1;
        String s2 = (String) o2;
        s1 = stripSuffix(s1);
        s2 = stripSuffix(s2);
        VersionPart vp1 = new VersionPart(s1);
        VersionPart vp2 = new VersionPart(s2);

        while (vp1.next()) {
            if (!vp2.next()) {
                do {
                    int num = vp1.getNumber();
                    String part = vp1.getPart();
                    if (num != 0 || part.length() != 0) {
                        return 1;
                    }
                } while (vp1.next());

                return 0;
            }

            int num1 = vp1.getNumber();
            String part1 = vp1.getPart();

            int num2 = vp2.getNumber();
            String part2 = vp2.getPart();

            if (num1 < num2) {
                return -1;
            }

            if (num1 > num2) {
                return 1;
            }

            // When numbers are equal, a segment with no text ranks higher, so "1.2" is greater
            // than "1.2rc1".
            boolean empty1 = part1.length() == 0;
            boolean empty2 = part2.length() == 0;

            if (empty1 && empty2) {
                continue;
            }

            if (empty1) {
                return 1;
            }

            if (empty2) {
                return -1;
            }

            // Text parts compare lexicographically and case-sensitively, so "rc10" sorts before
            // "rc2".
            int result = part1.compareTo(part2);

            if (result != 0) {
                return result;
            }
        }

        // This mirrors the earlier case for a second version with more segments; for example,
        // "1.2" is less than "1.2.1" but equals "1.2.0".
        if (vp2.next()) {
            do {
                int num = vp2.getNumber();
                String part = vp2.getPart();

                if (num != 0 || part.length() != 0) {
                    return -1;
                }
            } while (vp2.next());

            return 0;
        } else {
            return 0;
        }
    }
}
