package accounts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Google sign-in internal (play-services-base, not served here): the
 * connection result that sign-in callback code 3 carries first.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class AuthAccount implements Parcelable {
    public static final Creator<AuthAccount> CREATOR = new Creator<AuthAccount>() {
        @Override
        public AuthAccount createFromParcel(Parcel source) { return new AuthAccount(); }

        @Override
        public AuthAccount[] newArray(int size) { return new AuthAccount[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
