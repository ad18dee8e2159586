/*
 * Parcelable built from a UserRecord that holds the record, an AuthSession derived from its
 * entries and the record's metadata, written as SafeParcel fields 1 to 3.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.ParcelableModel;
import app.user.UserMetadata;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class UserSession implements ParcelableModel {
    public static final Parcelable.Creator<UserSession> CREATOR = new ParcelCreator(5);
    public UserRecord session;
    public AuthSession credential;
    public UserMetadata metadata;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, session, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, metadata, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public UserSession(UserRecord record) {
        // A null record throws here, before any field is set.
        Preconditions.checkNotNull(record);
        this.session = record;
        List list = record.entries;
        credential = null;
        // The loop does not stop at a match, so when several entries carry a token the last one
        // wins; entries with a null or empty token are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(((SessionEntry) list.get(i)).sessionToken)) {
                credential = new AuthSession(((SessionEntry) list.get(i)).sessionId, ((SessionEntry) list.get(i)).sessionToken, record.persistent);
            }
        }
        // When no entry has a token, a credential is still created, carrying only the record's
        // persistent flag.
        if (credential == null) {
            credential = new AuthSession(record.persistent);
        }
        metadata = record.metadata;
    }

    public UserSession() {
    }
}
