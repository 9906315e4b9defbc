package results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google sign-in internal (play-services-base, not served here): the
 * account result that sign-in callback code 3 carries second.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class SignInResult implements Parcelable {
    public static final Creator<SignInResult> CREATOR = new Creator<SignInResult>() {
        // Reads nothing; the real one reads fields.
        @Override
        public SignInResult createFromParcel(Parcel source) { return new SignInResult(); }

        @Override
        public SignInResult[] newArray(int size) { return new SignInResult[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
