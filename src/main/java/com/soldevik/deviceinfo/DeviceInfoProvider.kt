/*
 * Exposes the device model, display name and OS version as read-only strings.
 */
package com.soldevik.deviceinfo

interface DeviceInfoProvider {
    val model: String
    val deviceName: String
    val osVersion: String
}
