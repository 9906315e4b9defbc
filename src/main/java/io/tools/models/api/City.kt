/*
 * The class has no members and carries no data.
 */
package io.tools.models.api

class City
