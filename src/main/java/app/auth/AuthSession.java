package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.common.internal.G_2;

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
        // Fields are written under ids 1 to 3, in this order.
        int start = e_2.O(20293, parcel);
        e_2.J(parcel, 1, this.sessionId, false);
        e_2.J(parcel, 2, this.sessionToken, false);
        // The persistent flag is written by hand as a 4-byte int: 1 when persistent, 0 otherwise.
        e_2.S(parcel, 3, 4);
        parcel.writeInt(this.persistent ? 1 : 0);
        e_2.R(start, parcel);
    }

    /**
     * Used when no entry carries a token, so id and token stay null.
     */
    public AuthSession(boolean persistent) {
        this.persistent = persistent;
        this.sessionToken = null;
        this.sessionId = null;
    }

    public AuthSession(String sessionId, String sessionToken, boolean persistent) {
        G_2.e(sessionId);
        G_2.e(sessionToken);
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
        // The token is parsed only after both fields are set, and the parse result is not kept.
        TokenParser.parse(sessionToken);
        this.persistent = persistent;
    }
}
