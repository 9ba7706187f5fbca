package com.sollevik.dxgooddoctor.util;

/**
 * String helpers.
 */
public class StringUtil {
    /** Parses an int; 0 for null, empty or non-numeric text. */
    public static int toInt(String str) {
        if (str == null) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
