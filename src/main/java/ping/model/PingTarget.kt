package ping.model

/** A server to ping: its id and its address. */
class PingTarget(val sid: Int, val ip: String)
