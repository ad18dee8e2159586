// Stand-in for Play services' Preconditions: e = checkNotEmpty, i = checkNotNull.
package com.google.android.gms.common.internal;

public final class G_2 {
    public static String e(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    public static <T> T i(T o) {
        if (o == null) {
            throw new NullPointerException("null reference");
        }
        return o;
    }
}
