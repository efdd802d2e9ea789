/*
 * Abstraction over whether Google Play services can be used on this device.
 */
package com.soldevik.playservices

interface PlayServicesAvailabilityChecker {
    fun isPlayServicesAvailable(): Boolean
}
