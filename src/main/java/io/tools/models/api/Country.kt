package io.tools.models.api

/**
 * An empty class: no fields, constructors or methods beyond the default.
 */
class Country
