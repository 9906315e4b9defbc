package y5;

/** Stand-in for Google Mobile Ads internals: the fallback launcher, which does nothing. */
public class zp1 implements kp1 {
    @Override
    public void h() { }

    @Override
    public void k(int flags) { }

    @Override
    public void N(String url) { }
}
