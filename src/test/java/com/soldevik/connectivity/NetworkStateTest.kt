/*
 * Drives a NetworkStateManager through Robolectric's shadow ConnectivityManager and records every
 * state its flow emits. Capability changes reach the manager through its registered network
 * callbacks. Losing and regaining the active network reach it through the connectivity broadcast.
 * The test alternates the two paths and checks the whole emitted sequence.
 */
package com.soldevik.connectivity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.soldevik.connectivity.state.NetworkState
import com.soldevik.guestapp.di.connectivity.ConnectivityModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The network state behind Home's connectivity label, as the system reports the network's changes. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = ConnectivityModule.provideConnectivityManager(app)
    private val network = connectivity.activeNetwork!!
    private val networkInfo = connectivity.activeNetworkInfo

    @Test
    fun theStateFollowsTheActiveNetworkAndWhetherItReachesTheInternet() {
        // This is set before the manager exists, so its first emitted state is CONNECTED.
        capabilities(validated = true)
        val states = mutableListOf<NetworkState>()
        val manager = ConnectivityModule.provideNetworkStateManager(app, connectivity, ConnectivityModule.provideActiveNetworkManager())
        // The unconfined dispatcher runs the collector eagerly, so each emission is appended
        // before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined).apply { launch { manager.state.collect { states += it } } }

        // INTERNET without VALIDATED gives NO_INTERNET.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities(validated = false)) }
        shadowOf(connectivity).setActiveNetworkInfo(null)
        systemBroadcastsConnectivityChange()
        shadowOf(connectivity).setActiveNetworkInfo(networkInfo)
        capabilities(validated = true)
        systemBroadcastsConnectivityChange()
        scope.cancel()

        assertEquals(
            listOf(NetworkState.CONNECTED, NetworkState.NO_INTERNET, NetworkState.DISCONNECTED, NetworkState.CONNECTED),
            states,
        )
    }

    /**
     * Always adds INTERNET and adds VALIDATED only on request. It then registers the result on the
     * shadow for the active network, so the manager's later queries see it.
     */
    private fun capabilities(validated: Boolean) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, it)
    }

    @Suppress("DEPRECATION")
    private fun systemBroadcastsConnectivityChange() {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper delivers the broadcast before the next step changes the network
        // again.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
