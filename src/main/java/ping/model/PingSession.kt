package ping.model

/** One ping round of a category: the servers to ping and the pings started for them. */
class PingSession(val targets: List<PingTarget>) {
    /**
     * Starts empty. Entries are added as pings start, not when the session is made.
     */
    val results: MutableList<PingResult> = ArrayList()
}
