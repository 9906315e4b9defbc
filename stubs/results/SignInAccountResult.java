package results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google sign-in internal (play-services-base, not served here): the
 * sign-in response that sign-in callback code 8 carries.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class SignInAccountResult implements Parcelable {
    public static final Creator<SignInAccountResult> CREATOR = new Creator<SignInAccountResult>() {
        // Reads nothing; the real one reads fields.
        @Override
        public SignInAccountResult createFromParcel(Parcel source) { return new SignInAccountResult(); }

        @Override
        public SignInAccountResult[] newArray(int size) { return new SignInAccountResult[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
