/*
 * A parcelable user record of session entries, a persistence flag and metadata. It is written as
 * safe-parcel fields 1 to 3 and read back by ParcelCreator kind 6.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableModel;
import app.user.UserMetadata;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A signed-in user's record: its session entries (oldest first), whether the sign-in persists,
 * and the user's metadata.
 */
public final class UserRecord implements ParcelableModel {
    public static final Parcelable.Creator<UserRecord> CREATOR = new ParcelCreator(6);
    public final List<SessionEntry> entries;
    public final boolean persistent;
    public final UserMetadata metadata;

    public UserRecord(List<SessionEntry> entries, boolean persistent, UserMetadata metadata) {
        this.entries = entries;
        this.persistent = persistent;
        this.metadata = metadata;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Entries: a count, then each entry as its own safe-parcel object.
        int list = SafeParcelWriter.beginVariableData(parcel, 1);
        parcel.writeInt(entries.size());
        for (SessionEntry entry : entries) {
            // Each entry writes its own object header. After the count, ParcelCreator can
            // therefore read them back one at a time through SessionEntry.CREATOR.
            entry.writeToParcel(parcel, flags);
        }
        SafeParcelWriter.finishVariableData(parcel, list);
        // Field 2 is declared with a fixed 4-byte size and then written as an int, 1 for true. The
        // reader treats any non-zero value as true.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(persistent ? 1 : 0);
        // The metadata goes in as nested object field 3, which UserMetadata.CREATOR reads back.
        SafeParcelWriter.writeParcelable(parcel, 3, metadata, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
