package y5;

import android.content.Context;

/** Stand-in for Google Mobile Ads internals: the flag-gated launcher; it keeps what it is given. */
public class mp1 implements kp1 {
    public final Context context;
    public final int type;
    public boolean prepared;
    public int flags;
    public String url;

    public mp1(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void h() { prepared = true; }

    @Override
    public void k(int flags) { this.flags = flags; }

    @Override
    public void N(String url) { this.url = url; }
}
