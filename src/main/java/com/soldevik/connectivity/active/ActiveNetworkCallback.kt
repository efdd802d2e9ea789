/*
 * Notification hook for active network changes, where onChange defaults to doing nothing.
 */
package com.soldevik.connectivity.active

interface ActiveNetworkCallback {
    fun onChange() {}
}
