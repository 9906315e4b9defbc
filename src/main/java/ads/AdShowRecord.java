package ads;

/** When an ad was shown. */
public final class AdShowRecord {
    /**
     * Set once at construction, so a record never changes afterwards.
     */
    public final long shownAt;

    public AdShowRecord(long shownAt) {
        this.shownAt = shownAt;
    }
}
