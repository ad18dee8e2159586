// Stand-in for the safe-parcel writer (SafeParcelWriter). Format, all little Parcel ints:
//  field header int h: field id = h & 0xFFFF; size = h >>> 16, or, when that is 0xFFFF, the int that follows h.
//  beginObjectHeader(p) / beginVariableData(p, id) open an object or a field: write 0xFFFF0000|id (20293 for an
//  object) and a length int, return the position after them; finishObjectHeader / finishVariableData(p, start)
//  close it by writing (end - start) into that length int. To read: readInt h, check h & 0xFFFF,
//  read the length n, end = dataPosition() + n; then while dataPosition() < end: read a field header, and
//  the field's value starts there and takes size bytes (skip unknown ids with setDataPosition(pos + size)).
//  writeString: a String field, as Parcel.writeString inside a length-prefixed field (read with readString()).
//  writeParcelable: a Parcelable field, its writeToParcel(p, flags) inline inside a length-prefixed field (read with
//     its CREATOR.createFromParcel(p)). writeHeader(p, id, size) writes a bare field header; the caller writes the value
//     (AuthSession: size 4 then writeInt). A null with writeNull false writes nothing; with true, a header of size 0.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel p) {
        return beginVariableData(p, 20293);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finishVariableData(p, start);
    }

    public static int beginVariableData(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishVariableData(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeHeader(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginVariableData(p, id);
        p.writeString(value);
        finishVariableData(p, start);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginVariableData(p, id);
        value.writeToParcel(p, flags);
        finishVariableData(p, start);
    }
}
