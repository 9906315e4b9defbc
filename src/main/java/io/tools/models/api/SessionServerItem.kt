package io.tools.models.api

/** The server of the current session. */
data class SessionServerItem(val sid: Int)
