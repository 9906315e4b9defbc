package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a nullable parcelable as the sign-in service writes it: an int flag (0 for null), then
 * the object itself.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag is consumed either way, so the read position stays in step with the writer.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
