package io.tools.models.api

import com.google.gson.Gson

/** A report or feedback sent to the backend: its kind, its cause and the user's text. */
data class ReportBodyBuilder(val type: String, val cause: String, val text: String) {
    companion object {
        // The JSON body of a report.
        fun build(type: String, cause: String, text: String): String =
            Gson().toJson(ReportBodyBuilder(type, cause, text))
    }
}
