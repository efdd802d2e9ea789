/*
 * Maps each emitted capabilities value to a NetworkState: null gives DISCONNECTED, a validated
 * network gives CONNECTED, and anything else gives NO_INTERNET.
 */
package com.soldevik.connectivity.state

import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NetworkStateManagerImp(
    capabilities: Flow<NetworkCapabilities?>
) : NetworkStateManager {

    override val state: Flow<NetworkState> =
        capabilities.map { defineState(it) }

    private fun defineState(capabilities: NetworkCapabilities?): NetworkState {
        return when {
            capabilities == null -> NetworkState.DISCONNECTED
            isInternetReachable(capabilities) -> NetworkState.CONNECTED
            else -> NetworkState.NO_INTERNET
        }
    }

    private fun isInternetReachable(capabilities: NetworkCapabilities): Boolean {
        // The system sets NET_CAPABILITY_VALIDATED once it has verified internet access on that
        // network, so a connected but unvalidated network yields NO_INTERNET.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

}
