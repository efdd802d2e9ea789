package com.soldevik.connectivity.state

import kotlinx.coroutines.flow.Flow

/**
 * Defines an interface for managing and providing the current network state.
 */
interface NetworkStateManager {
    /**
     * Provides a flow of [NetworkState] that emits the current state of the network.
     *
     * This flow delivers updates whenever the network state changes (e.g., connection lost, internet restored).
     */
    val state: Flow<NetworkState>
}
