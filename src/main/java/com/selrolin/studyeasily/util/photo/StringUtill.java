/*
 * Null-safe text checks in which whitespace-only text counts as empty; isValidInfo returns false
 * at the first empty argument.
 */
package com.selrolin.studyeasily.util.photo;

/**
 * String checks.
 */
public class StringUtill {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True when every recognised field has text. */
    public static boolean isValidInfo(String... values) {
        // With no arguments the loop never runs, so the method returns true.
        for (String value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }
        return true;
    }
}
