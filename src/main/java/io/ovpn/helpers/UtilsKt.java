/*
 * Formats a byte count as a localized string. It scales the count by powers of 1000 or 1024 and
 * picks a unit resource for bits per second or for stored bytes.
 */
package io.ovpn.helpers;

import android.content.res.Resources;

import io.ovpn.R;

import za.i_2;

public final class UtilsKt {
    // Speeds are shown in bits with base 1000, volumes in bytes with base 1024.
    public static final String humanReadableByteCount(long bytes, boolean perSecond, Resources resources) {
        String string;
        i_2.f("res", resources);
        int base = perSecond ? 1000 : 1024;
        // For rates the byte count is multiplied by 8, so 1000 bytes per second becomes 8000 bits
        // and shows as 8.0 kbit/s.
        double value = perSecond ? 8L * bytes : bytes;
        // The unit index is clamped to 0 through 3. A zero count gives log of zero, negative
        // infinity, which casts to the minimum int and clamps to 0; negative input gives NaN,
        // which casts to 0.
        int max = Math.max(0, Math.min((int) (Math.log(value) / Math.log(base)), 3));
        // Example: 1536 bytes with base 1024 has index 1, so pow is 1.5 and the kilobyte string is
        // used. Counts beyond the giga range stay at index 3 with a large value.
        float pow = (float) (value / Math.pow(base, max));
        if (perSecond) {
            if (max != 0) {
                if (max == 1) {
                    string = resources.getString(R.string.kbits_per_second, Float.valueOf(pow));
                } else if (max != 2) {
                    string = resources.getString(R.string.gbits_per_second, Float.valueOf(pow));
                } else {
                    string = resources.getString(R.string.mbits_per_second, Float.valueOf(pow));
                }
            } else {
                string = resources.getString(R.string.bits_per_second, Float.valueOf(pow));
            }
        } else if (max != 0) {
            if (max == 1) {
                string = resources.getString(R.string.volume_kbyte, Float.valueOf(pow));
            } else if (max != 2) {
                string = resources.getString(R.string.volume_gbyte, Float.valueOf(pow));
            } else {
                string = resources.getString(R.string.volume_mbyte, Float.valueOf(pow));
            }
        } else {
            string = resources.getString(R.string.volume_byte, Float.valueOf(pow));
        }
        return string;
    }
}
