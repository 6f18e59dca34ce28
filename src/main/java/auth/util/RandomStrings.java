/*
 * Builds strings of a requested length, drawing each character uniformly from uppercase letters
 * and digits.
 */
package auth.util;

import java.util.Random;

public class RandomStrings {
    static String CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();
        // A zero or negative length skips the loop and returns an empty string.
        for (int i = 0; i < length; i++) {
            // The index ranges from 0 to 35, covering all 36 characters of CHARSET.
            int n = rand.nextInt(CHARSET.length());
            sb.append(CHARSET.charAt(n));
        }
        return sb.toString();
    }
}
