package ping.model

/** The ping process of one target and its reply time in ms, 0 until a reply is read. */
class PingResult(val process: Process, val target: PingTarget) {
    /**
     * A target that never replied also reads 0, the same as an unread reply.
     */
    var time: Int = 0
}
