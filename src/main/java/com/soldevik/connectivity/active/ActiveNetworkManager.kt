/*
 * Contract for attaching and detaching an ActiveNetworkCallback using a Context.
 */
package com.soldevik.connectivity.active

import android.content.Context

interface ActiveNetworkManager {
    fun register(context: Context, callback: ActiveNetworkCallback)
    fun unregister(context: Context)
}
