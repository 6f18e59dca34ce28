/*
 * Parses a decimal int and returns 0, after printing the stack trace, for null, empty, non-numeric
 * or out-of-range text such as "3000000000".
 */
package com.cylara.logic.util;

public class CreditParser {
    public static int parseInt(String s) {
        int i = 0;
        try {
            i = Integer.valueOf(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        return i;
    }
}
