// Stand-in for the safe-parcel writer (SafeParcelWriter). Format, all little Parcel ints:
//  field header int h: field id = h & 0xFFFF; size = h >>> 16, or, when that is 0xFFFF, the int that follows h.
//  O(header, p) opens an object: writes 0xFFFF0000|header and a length int, returns the position after them;
//  R(start, p) closes it by writing (end - start) into that length int. To read: readInt h, check h & 0xFFFF,
//  read the length n, end = dataPosition() + n; then while dataPosition() < end: read a field header, and
//  the field's value starts there and takes size bytes (skip unknown ids with setDataPosition(pos + size)).
//  J: a String field, as Parcel.writeString inside a length-prefixed field (read with readString()).
//  I: a Parcelable field, its writeToParcel(p, flags) inline inside a length-prefixed field (read with
//     its CREATOR.createFromParcel(p)). S(p, id, size) writes a bare field header; the caller writes the value
//     (AuthSession: size 4 then writeInt). A null with writeNull false writes nothing; with true, a header of size 0.
package com.bumptech.glide;

import android.os.Parcel;
import android.os.Parcelable;

public final class e_2 {
    public static int O(int header, Parcel p) {
        p.writeInt(0xFFFF0000 | header);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void R(int start, Parcel p) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void S(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    public static void J(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) S(p, id, 0);
            return;
        }
        int start = O(id, p);
        p.writeString(value);
        R(start, p);
    }

    public static void I(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) S(p, id, 0);
            return;
        }
        int start = O(id, p);
        value.writeToParcel(p, flags);
        R(start, p);
    }
}
