package com.soldevik.guestapp.core.clock.millis

/**
 * Use this interface every time you need to request the device date & time using the system time.
 */
interface CurrentMillisProvider {
    /**
     * Returns milliseconds since the Unix epoch.
     */
    fun getTimeInMillis(): Long
}
