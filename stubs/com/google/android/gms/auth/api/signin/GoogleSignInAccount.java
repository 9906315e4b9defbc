package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-auth's GoogleSignInAccount (not served here): the account
 * that sign-in callback code 7 carries.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        // Reads nothing; the real class consumes its fields.
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) { return new GoogleSignInAccount(); }

        @Override
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
