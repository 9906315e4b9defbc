package results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google sign-in internal (play-services-base, not served here): the
 * consent result that sign-in callback code 9 carries.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class SignInStatus implements Parcelable {
    public static final Creator<SignInStatus> CREATOR = new Creator<SignInStatus>() {
        // Reads nothing; the real one reads fields.
        @Override
        public SignInStatus createFromParcel(Parcel source) { return new SignInStatus(); }

        @Override
        public SignInStatus[] newArray(int size) { return new SignInStatus[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
