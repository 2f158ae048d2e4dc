// Stand-in for the host API.
package org.jkiss.utils;

/**
 * String and boolean helpers.
 */
public class CommonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String notEmpty(String value) {
        return value == null ? "" : value;
    }

    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static boolean getBoolean(String value, boolean defaultValue) {
        return isEmpty(value) ? defaultValue : toBoolean(value);
    }
}
