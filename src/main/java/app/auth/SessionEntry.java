/*
 * A parcelable pair of a session id and a token. writeToParcel emits both as safe-parcel string
 * fields, and CREATOR reads them back.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableModel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One sign-in entry of a UserRecord: a session id and its token (the token may be empty).
 */
public final class SessionEntry implements ParcelableModel {
    /**
     * Kind 7 maps fields 1 and 2 back to the id and the token; a field that is missing arrives as
     * null.
     */
    public static final Parcelable.Creator<SessionEntry> CREATOR = new ParcelCreator(7);
    public final String sessionId;
    public final String sessionToken;

    public SessionEntry(String sessionId, String sessionToken) {
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start offset to fill in the object's length after the
        // fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, sessionId, false);
        SafeParcelWriter.writeString(parcel, 2, sessionToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
