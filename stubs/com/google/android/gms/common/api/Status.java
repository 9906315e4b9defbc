package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-base's Status (not served here): the status that sign-in
 * callback codes 4, 6 and 7 carry.
 * The code only reads it from a parcel through CREATOR, so it carries no data.
 */
public final class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        // Reads nothing; the real one reads fields.
        @Override
        public Status createFromParcel(Parcel source) { return new Status(); }

        @Override
        public Status[] newArray(int size) { return new Status[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
