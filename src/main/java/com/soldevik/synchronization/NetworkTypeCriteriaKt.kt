/*
 * Converts the app's network requirement enum to WorkManager's NetworkType; the JvmName fixes the
 * facade class Java callers use.
 */
@file:JvmName("NetworkTypeCriteriaKt")

package com.soldevik.synchronization

import androidx.work.NetworkType

fun NetworkTypeCriteria.toNetworkType(): NetworkType =
    when (this) {
        NetworkTypeCriteria.NOT_REQUIRED -> NetworkType.NOT_REQUIRED
        NetworkTypeCriteria.CONNECTED -> NetworkType.CONNECTED
        NetworkTypeCriteria.UNMETERED -> NetworkType.UNMETERED
        NetworkTypeCriteria.NOT_ROAMING -> NetworkType.NOT_ROAMING
        NetworkTypeCriteria.METERED -> NetworkType.METERED
        NetworkTypeCriteria.TEMPORARILY_UNMETERED -> NetworkType.TEMPORARILY_UNMETERED
    }
