/*
 * Treats null, empty and whitespace-only text as empty, e.g. "  ".
 */
package com.sollevik.dxgooddoctor.other.myjpush;

/**
 * Push message helpers.
 */
public class ExampleUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
