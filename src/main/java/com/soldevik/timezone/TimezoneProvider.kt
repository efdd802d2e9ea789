package com.soldevik.timezone

import com.soldevik.broadcastreceiver.BroadcastReceiverEmission
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow

/**
 * Provides timezone related methods.
 */
interface TimezoneProvider {

    /**
     * A [Flow] of [BroadcastReceiverEmission] triggered when device's timezone changes.
     */
    val timezoneChangesFlow: Flow<BroadcastReceiverEmission>

    /**
     * Returns the device's current timezone.
     */
    val currentTimezone: TimeZone
}
