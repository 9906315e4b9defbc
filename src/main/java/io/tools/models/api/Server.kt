package io.tools.models.api

/** A VPN server of a category; `_hasBeenRewarded` is set once a rewarded ad unlocked it. */
data class Server(
    val sid: Int,
    val name: String,
    val ip: String,
    val state: String,
    val costType: ServerCostTypes,
    val usage: Int,
    val is_full: Boolean = false,
    var _hasBeenRewarded: Boolean = false
)
