package com.soldevik.connectivity.state

/**
 * Defines the possible states of the network.
 */
enum class NetworkState {
    /**
     * Represents a connected state with internet access.
     */
    CONNECTED,

    /**
     * Represents a disconnected state without internet access.
     */
    DISCONNECTED,

    /**
     * Represents a state where the device is connected to a network but without internet access.
     */
    NO_INTERNET,
}
