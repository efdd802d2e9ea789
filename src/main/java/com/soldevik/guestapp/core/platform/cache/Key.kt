/*
 * Names each cache entry as a Key whose asString is the string it is stored under, and turns
 * stored strings back into Keys. Fixed entries are data objects that each hold one constant.
 * Per-item entries are data classes that append an id or SSID to a constant prefix. String.seal
 * reverses this with exact matches on fixed constants and startsWith checks on prefixes,
 * rebuilding the suffix into a new instance, and throws SealException for anything it does not
 * recognise. The constants are private, so code outside this class maps between keys and strings
 * only through the subclasses and seal.
 */
package com.soldevik.guestapp.core.platform.cache

/**
 * asString is what seal reads back, so each subclass must produce a string that seal maps to that
 * same subclass again.
 */
sealed class Key(val asString: String) {
    data object LoginParams : Key(KEY_CACHE_LOGIN_PARAMS)
    data object Token : Key(KEY_CACHE_TOKEN)
    data object RefreshToken : Key(KEY_CACHE_REFRESH_TOKEN)
    data object PushNotificationToken : Key(KEY_CACHE_PUSH_NOTIFICATION_TOKEN)
    data object Reservations : Key(KEY_CACHE_RESERVATIONS)
    data object SelectedReservationID : Key(KEY_CACHE_SELECTED_RESERVATION_ID)
    data object SelectedPropertyID : Key(KEY_CACHE_SELECTED_PROPERTY_ID)
    data object ConfiguredNetworks : Key(KEY_CACHE_CONFIGURED_NETWORKS)
    /**
     * The SSID is appended with no separator, so NetworkState("Home") gives "networkStateHome",
     * and seal strips the prefix to get "Home" back.
     */
    data class NetworkState(val ssid: String) : Key("$KEY_CACHE_NETWORK_STATE$ssid")
    data object AwsConfiguration : Key(KEY_CACHE_AWS_CONFIGURATION)
    data object HasSeenWalkthrough : Key(KEY_CACHE_HAS_SEEN_WALKTHROUGH)
    data object HasMigratedValuesInPersistedCache : Key(KEY_HAS_MIGRATED_VALUES_IN_PERSISTED_CACHE)
    data object AppOpenedCounter : Key(KEY_APP_OPENED_COUNTER)
    /**
     * The id is private, but as a constructor property of a data class it still takes part in
     * equals, so the Key rebuilt by seal compares equal to the Key that produced the string.
     */
    data class BankTransferEndTime(private val bookingRequestId: String) :
        Key("$BANK_TRANSFER_END_TIME$bookingRequestId")
    data class SelfExtensionTodayWidgetState(private val reservationId: String) :
        Key("$KEY_SELF_EXTENSION_TODAY_WIDGET_STATE$reservationId")
    data object ChatFlowMigrated : Key(KEY_CACHE_CHAT_FLOW_MIGRATED)
    data class SalesPhone(private val reservationId: String) :
        Key("$KEY_SALES_PHONE$reservationId")
    data object OverridedBuildConfig : Key(KEY_CACHE_OVERRIDED_BUILD_CONFIG)
    data class ScheduledWelcomeNotification(val reservationId: String) :
        Key("$KEY_CACHE_SCHEDULED_WELCOME_NOTIFICATION$reservationId")
    data object LocationPermissionRequested : Key(KEY_CACHE_LOCATION_PERMISSION_REQUESTED)

    companion object {
        // Branches are tried from top to bottom and the first true one wins. Exact matches and
        // startsWith checks are interleaved, so a prefix constant must not be the start of any
        // fixed key tested after it, or that key would be parsed as the prefixed type.
        fun String.seal(): Key {
            return when {
                this == KEY_CACHE_LOGIN_PARAMS -> LoginParams
                this == KEY_CACHE_TOKEN -> Token
                this == KEY_CACHE_REFRESH_TOKEN -> RefreshToken
                this == KEY_CACHE_PUSH_NOTIFICATION_TOKEN -> PushNotificationToken
                this == KEY_CACHE_RESERVATIONS -> Reservations
                this == KEY_CACHE_SELECTED_RESERVATION_ID -> SelectedReservationID
                this == KEY_CACHE_SELECTED_PROPERTY_ID -> SelectedPropertyID
                this == KEY_CACHE_CONFIGURED_NETWORKS -> ConfiguredNetworks
                // A string equal to the bare prefix "networkState" still matches and yields
                // NetworkState with an empty ssid.
                startsWith(KEY_CACHE_NETWORK_STATE) -> NetworkState(ssid = removePrefix(KEY_CACHE_NETWORK_STATE))
                this == KEY_CACHE_AWS_CONFIGURATION -> AwsConfiguration
                this == KEY_CACHE_HAS_SEEN_WALKTHROUGH -> HasSeenWalkthrough
                this == KEY_HAS_MIGRATED_VALUES_IN_PERSISTED_CACHE -> HasMigratedValuesInPersistedCache
                this == KEY_APP_OPENED_COUNTER -> AppOpenedCounter
                startsWith(BANK_TRANSFER_END_TIME) -> BankTransferEndTime(removePrefix(BANK_TRANSFER_END_TIME))
                startsWith(KEY_SELF_EXTENSION_TODAY_WIDGET_STATE) -> SelfExtensionTodayWidgetState(
                    removePrefix(KEY_SELF_EXTENSION_TODAY_WIDGET_STATE)
                )
                this == KEY_CACHE_CHAT_FLOW_MIGRATED -> ChatFlowMigrated
                startsWith(KEY_SALES_PHONE) -> SalesPhone(removePrefix(KEY_SALES_PHONE))
                this == KEY_CACHE_OVERRIDED_BUILD_CONFIG -> OverridedBuildConfig
                startsWith(KEY_CACHE_SCHEDULED_WELCOME_NOTIFICATION) -> ScheduledWelcomeNotification(
                    removePrefix(KEY_CACHE_SCHEDULED_WELCOME_NOTIFICATION)
                )
                // Comparisons are case-sensitive, so a string such as "Token" matches no branch,
                // falls to the else below and raises SealException instead of producing a default
                // Key.
                this == KEY_CACHE_LOCATION_PERMISSION_REQUESTED -> LocationPermissionRequested
                else -> throw SealException(key = this, kClass = Key::class.java)
            }
        }

        // Changing any of these values changes asString for its Key, so strings written before the
        // change would no longer seal to the same Key.
        private const val KEY_CACHE_LOGIN_PARAMS = "loginParams"
        private const val KEY_CACHE_TOKEN = "token"
        private const val KEY_CACHE_REFRESH_TOKEN = "refreshToken"
        private const val KEY_CACHE_PUSH_NOTIFICATION_TOKEN = "pushNotificationToken"
        private const val KEY_CACHE_RESERVATIONS = "reservations"
        private const val KEY_CACHE_SELECTED_RESERVATION_ID = "selectedReservationId"
        private const val KEY_CACHE_SELECTED_PROPERTY_ID = "selectedPropertyId"
        private const val KEY_CACHE_CONFIGURED_NETWORKS = "configuredNetworks"
        private const val KEY_CACHE_NETWORK_STATE = "networkState"
        private const val KEY_CACHE_AWS_CONFIGURATION = "awsConfiguration"
        private const val KEY_CACHE_HAS_SEEN_WALKTHROUGH = "hasSeenWalkthrough"
        private const val KEY_HAS_MIGRATED_VALUES_IN_PERSISTED_CACHE =
            "hasMigratedValuesInPersistedCache"
        private const val KEY_APP_OPENED_COUNTER = "appOpenedCounter"
        private const val BANK_TRANSFER_END_TIME = "bankTransferEndTime"
        private const val KEY_SELF_EXTENSION_TODAY_WIDGET_STATE =
            "selfExtensionTodayWidgetState"
        private const val KEY_CACHE_CHAT_FLOW_MIGRATED = "chatFlowMigrated"
        private const val KEY_SALES_PHONE = "salesPhone"
        private const val KEY_CACHE_OVERRIDED_BUILD_CONFIG = "overridedBuildConfig"
        private const val KEY_CACHE_SCHEDULED_WELCOME_NOTIFICATION =
            "scheduledWelcomeNotification"
        private const val KEY_CACHE_LOCATION_PERMISSION_REQUESTED =
            "locationPermissionRequested"
    }
}
