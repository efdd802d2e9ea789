/*
 * Publishes the active network's capabilities as a flow, or null when no network is active. A
 * system callback for capability changes, filtered to the active network, and an
 * ActiveNetworkManager callback both re-read the active network into one state flow. Collectors
 * receive the latest value first and no consecutive duplicates.
 */
package com.soldevik.connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.soldevik.connectivity.active.ActiveNetworkCallback
import com.soldevik.connectivity.active.ActiveNetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkCapabilitiesFlow(
    private val application: Application,
    private val connectivityManager: ConnectivityManager,
    private val activeNetworkManager: ActiveNetworkManager
) : Flow<NetworkCapabilities?> {

    /**
     * Seeded with a synchronous read, so a collector gets a value before any callback fires.
     */
    private val capabilitiesFlow = MutableStateFlow(getActiveNetworkCapabilities())

    private val updatedCapabilitiesCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // The default request can report other networks too, and their changes are ignored.
            if (network == connectivityManager.activeNetwork) {
                emitCapabilities()
            }
        }
    }

    private val activeNetworkCallback = object : ActiveNetworkCallback {
        override fun onChange() = emitCapabilities()
    }

    /**
     * Runs after the fields above are initialized, since a callback fired during registration
     * writes to capabilitiesFlow.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            updatedCapabilitiesCallback
        )
        activeNetworkManager.register(application, activeNetworkCallback)
    }

    override suspend fun collect(collector: FlowCollector<NetworkCapabilities?>) {
        capabilitiesFlow.collect(collector)
    }

    private fun emitCapabilities() {
        val activeNetworkCapabilities = getActiveNetworkCapabilities()
        capabilitiesFlow.value = activeNetworkCapabilities
    }

    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        val activeNetwork = connectivityManager.activeNetwork
        return activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
    }
}
