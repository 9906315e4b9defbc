/*
 * Holds one immutable value made of app configs, a nullable token and version data, with nested
 * classes for ad flags and update details. Constructor defaults fill most fields left out when
 * building it in Kotlin.
 */
package io.tools.models.api

data class InitAppBody(
    val configs: Configs,
    val token: String?,
    val version: Version
) {

    /**
     * suppress_after is computed as 3*60*60*1000 = 10,800,000, three hours if read as
     * milliseconds.
     */
    data class Configs(
        val show_battery_alert: Boolean = false,
        val main_ad_wait_time: Long = 10_000L,
        val disconnect_ad_wait_time: Long?,
        val telegram_channel: String?,
        val main_rewarded_ad_type: String = "rewarded",
        val main_banner_type: String = "native",
        val tunnel_self: Boolean = false,
        val suppress_after: Long = 3 * 60 * 60 * 1000,
        val share_after: Int = 15,

        val ads: AdsConfig?
    ) {

        /**
         * Both flags are nullable but default to true, so null appears only when passed
         * explicitly.
         */
        data class AdsConfig(
            val show_ads: Boolean? = true,
            val show_open_ad: Boolean? = true
        )
    }

    /**
     * Built with no arguments, it reports need_update true, latest_version 0 and min_version 8.
     */
    data class Version(
        val need_update: Boolean = true,
        val update_info: UpdateInfo = UpdateInfo(
            package_name = "io.tools.next",
            description = "",
            force_update = false,
            is_direct_link = false,
            latest_version = 0,
            link = "",
            min_version = 8,
        )
    ) {

        /**
         * Only web_data has a default, so every other field must be supplied.
         */
        data class UpdateInfo(
            val package_name: String,
            val description: String,
            val force_update: Boolean,
            val is_direct_link: Boolean,
            val latest_version: Int,
            val link: String,
            val min_version: Int,
            val web_data: String = ""
        )
    }
}
