package io.tools.models.api

/** A category of servers: a country, or another grouping. */
data class TargetModel(
    val catId: Int,
    val title: String,
    val type: String,
    val servers: List<Server>,
    val limits: Limits? = null
)
