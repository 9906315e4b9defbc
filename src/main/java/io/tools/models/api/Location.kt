/*
 * Pairs a country with a city; neither has a default, and neither may be null.
 */
package io.tools.models.api

data class Location(
    val country: Country,
    val city: City

)
