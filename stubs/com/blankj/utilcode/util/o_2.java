// Stand-in for utilcode's StringUtils (obfuscated name): the isSpace check.
package com.blankj.utilcode.util;

public final class o_2 {

    public static boolean i(String s) {
        return s == null || s.trim().isEmpty();
    }
}
