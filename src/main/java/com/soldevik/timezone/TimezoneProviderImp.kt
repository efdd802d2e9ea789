/*
 * Backs the timezone provider with the Android timezone-changed broadcast and the JVM default
 * timezone.
 */
package com.soldevik.timezone

import android.content.Context
import android.content.Intent
import com.soldevik.broadcastreceiver.BroadcastReceiverEmission
import com.soldevik.broadcastreceiver.broadcastReceiverFlow
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow

class TimezoneProviderImp(
    applicationContext: Context
) : TimezoneProvider {

    override val timezoneChangesFlow: Flow<BroadcastReceiverEmission> =
        applicationContext.broadcastReceiverFlow(Intent.ACTION_TIMEZONE_CHANGED)

    /**
     * This is read on each access rather than cached, so it reflects the zone after a change
     * broadcast.
     */
    override val currentTimezone: TimeZone
        get() = TimeZone.getDefault()
}
