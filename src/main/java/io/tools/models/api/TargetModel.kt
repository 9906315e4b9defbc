package io.tools.models.api

/** A category of servers: a country, or another grouping. */
data class TargetModel(
    val catId: Int,
    val title: String,
    val type: String,
    val servers: List<Server>,
    val limits: Limits? = null,
    // The country code of a country category, which picks its flag.
    val code: String? = null
)
