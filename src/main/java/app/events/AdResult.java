package app.events;

/** What happened to the rewarded ad of one server, and whether the reward was earned. */
public final class AdResult {
    public final AdEvent type;
    public final int serverId;
    public final int catId;
    public final boolean rewardEarned;

    /**
     * All fields are final, so a result is fixed once it is built.
     */
    public AdResult(AdEvent type, int serverId, int catId, boolean rewardEarned) {
        this.type = type;
        this.serverId = serverId;
        this.catId = catId;
        this.rewardEarned = rewardEarned;
    }
}
