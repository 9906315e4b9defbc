package io.tools.models.api

/** The backend's plain reply. */
data class BaseBody(val success: Boolean, val message: String?)
