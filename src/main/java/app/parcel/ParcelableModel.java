package app.parcel;

import android.os.Parcelable;

/**
 * A model that writes itself to a Parcel in the safe-parcel format (SafeParcelWriter).
 */
public interface ParcelableModel extends Parcelable {
}
