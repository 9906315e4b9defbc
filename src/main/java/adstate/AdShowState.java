package adstate;

/** Whether an interstitial is on screen. */
public final class AdShowState {
    /**
     * Static, so there is one flag for the whole process. Nothing here synchronizes it.
     */
    public static boolean isShowingAd;
}
