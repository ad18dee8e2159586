/*
 * A parcelable pair of epoch-millisecond timestamps. It is written as two safe-parcel long fields
 * and read back by ParcelCreator kind 8.
 */
package app.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.ParcelCreator;
import app.parcel.ParcelableModel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * When the user was created and when they last signed in (epoch milliseconds).
 */
public final class UserMetadata implements ParcelableModel {
    /**
     * Kind 8 is also the branch ParcelCreator falls back to for any kind it does not name.
     */
    public static final Parcelable.Creator<UserMetadata> CREATOR = new ParcelCreator(8);
    public final long creationTimestamp;
    public final long lastSignInTimestamp;

    public UserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each long is preceded by a header with its id and a fixed size of 8. The reader matches
        // ids 1 and 2 and uses 0 when one is absent.
        SafeParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(creationTimestamp);
        SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(lastSignInTimestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
