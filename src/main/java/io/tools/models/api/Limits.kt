/*
 * Pairs an enabled flag with two string lists; by default it is off with both lists empty.
 */
package io.tools.models.api

data class Limits(
    val enabled: Boolean = false,
    val apps: List<String> = emptyList(),
    val packages: List<String> = emptyList()
)
