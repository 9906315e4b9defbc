/*
 * Checks that byte counts are formatted as byte volumes and rates as bits per second.
 */
package io.ovpn.helpers;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsKtTest {
    @Test
    public void formatsVolumesInBytesAndRatesInBits() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // 1536 / 1024 = 1.5, so the volume uses 1024-byte units.
        assertEquals("1.5 KB", UtilsKt.humanReadableByteCount(1536, false, res));
        // 1500 bytes is 12000 bits, and 12000 / 1000 gives 12.0 kbit/s, so rates use decimal units
        // of bits.
        assertEquals("12.0 kbit/s", UtilsKt.humanReadableByteCount(1500, true, res));
    }
}
