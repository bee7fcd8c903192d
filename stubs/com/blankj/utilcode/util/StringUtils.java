// Stand-in for utilcode's StringUtils: the isSpace check.
package com.blankj.utilcode.util;

public final class StringUtils {

    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
