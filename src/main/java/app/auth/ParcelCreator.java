/*
 * Decodes the safe-parcel objects that the auth and user models write. createFromParcel checks the
 * object header, then walks each field header and stores recognised fields by id in a small slot
 * array. Once the fields are read, it builds the model chosen by kind. field() dispatches on kind
 * and id together. Nested objects are read through the other models' CREATOR, which are instances
 * of this class with their own kind.
 */
package app.auth;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import app.user.UserMetadata;

import java.util.ArrayList;

/**
 * Reads back what the models write with SafeParcelWriter. Kind 4 AuthSession, 5 UserSession,
 * 6 UserRecord, 7 SessionEntry, 8 UserMetadata. Fields come by id (1 to 3); unknown ids are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // The low 16 bits of the first int must equal the object-header id; any other value throws
        // before anything else is read.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // The next int is the object's byte length, turned here into an absolute end position.
        int end = parcel.readInt();
        end += parcel.dataPosition();
        Object[] v = new Object[4];
        while (parcel.dataPosition() < end) {
            int h = parcel.readInt();
            // A field header holds the id in its low 16 bits and the size in its high 16 bits. A
            // high half of 0xFFFF means the size follows as a separate int. For example,
            // 0x00040002 is field id 2 with 4 bytes.
            int size = h >>> 16 == 0xFFFF ? parcel.readInt() : h >>> 16;
            int pos = parcel.dataPosition();
            int id = h & 0xFFFF;
            // Ids outside 1 to 3 and fields of size zero are skipped, and slot 0 is never used.
            if (id >= 1 && id <= 3 && size > 0) {
                v[id] = field(parcel, id);
            }
            // Jumping to pos + size puts the parcel at the next field header, whatever field()
            // consumed. This way, unknown or partly read fields do not shift the rest.
            parcel.setDataPosition(pos + size);
        }
        // Reading past end throws instead of returning a model, for example when a field's size
        // runs beyond the object.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        // Missing fields take defaults: a false flag, an empty entry list, or zero timestamps. For
        // kind 4, the constructor without the two strings is used.
        switch (kind) {
            case 4:
                boolean persistent = v[3] != null && (Boolean) v[3];
                return v[1] == null ? new AuthSession(persistent) : new AuthSession((String) v[1], (String) v[2], persistent);
            case 5:
                UserSession user = new UserSession();
                user.session = (UserRecord) v[1];
                user.credential = (AuthSession) v[2];
                user.metadata = (UserMetadata) v[3];
                return user;
            case 6:
                return new UserRecord(v[1] == null ? new ArrayList<>() : (ArrayList<SessionEntry>) v[1], v[2] != null && (Boolean) v[2], (UserMetadata) v[3]);
            case 7:
                return new SessionEntry((String) v[1], (String) v[2]);
            default:
                return new UserMetadata(v[1] == null ? 0 : (Long) v[1], v[2] == null ? 0 : (Long) v[2]);
        }
    }

    private Object field(Parcel parcel, int id) {
        // The key combines both values, so kind 6 field 1 gives 61 (the entry list) while kind 8
        // field 1 gives 81 (a long). An unmatched key returns null, which leaves the slot at its
        // default.
        switch (kind * 10 + id) {
            case 41: case 42: case 71: case 72:
                return parcel.readString();
            case 43: case 62:
                return parcel.readInt() != 0;
            case 51:
                return UserRecord.CREATOR.createFromParcel(parcel);
            case 52:
                return AuthSession.CREATOR.createFromParcel(parcel);
            case 53: case 63:
                return UserMetadata.CREATOR.createFromParcel(parcel);
            case 61:
                // The list is a count followed by that many nested SessionEntry objects, matching
                // how UserRecord writes it.
                int n = parcel.readInt();
                ArrayList<SessionEntry> entries = new ArrayList<>(n);
                for (int i = 0; i < n; i++) {
                    entries.add(SessionEntry.CREATOR.createFromParcel(parcel));
                }
                return entries;
            case 81: case 82:
                return parcel.readLong();
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 4: return new AuthSession[size];
            case 5: return new UserSession[size];
            case 6: return new UserRecord[size];
            case 7: return new SessionEntry[size];
            default: return new UserMetadata[size];
        }
    }
}
