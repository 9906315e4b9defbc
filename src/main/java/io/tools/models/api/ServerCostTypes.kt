package io.tools.models.api

/** Free servers connect at once; the rewarded ones after a rewarded ad; the rest come later. */
enum class ServerCostTypes {
    /**
     * valueOf matches these names exactly, case included, so the values given must be spelled the
     * same way.
     */
    free,
    rewarded,
    premiumRewarded,
    premium
}
