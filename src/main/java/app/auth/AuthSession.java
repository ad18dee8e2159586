/*
 * Parcelable pair of session id and token plus a persistence flag, written in the SafeParcel field
 * format with ids 1 to 3.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableModel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

public final class AuthSession implements ParcelableModel {
    public static final Parcelable.Creator<AuthSession> CREATOR = new ParcelCreator(4);
    public final String sessionId;
    public final String sessionToken;
    public final boolean persistent;

    @Override 
    public final int describeContents() {
        return 0;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 3 gets a hand-written header of size 4, followed by one int that is 1 for true and
        // 0 for false.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.sessionId, false);
        SafeParcelWriter.writeString(parcel, 2, this.sessionToken, false);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.persistent ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Token-less form, used when no entry carries a token; both strings stay null.
     */
    public AuthSession(boolean persistent) {
        this.persistent = persistent;
        this.sessionToken = null;
        this.sessionId = null;
    }

    public AuthSession(String sessionId, String sessionToken, boolean persistent) {
        // checkNotEmpty throws on a null or empty id or token, so this form always holds both.
        Preconditions.checkNotEmpty(sessionId);
        Preconditions.checkNotEmpty(sessionToken);
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
        TokenParser.parse(sessionToken);
        this.persistent = persistent;
    }
}
