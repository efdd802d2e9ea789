/*
 * A broadcast receiver that forwards connectivity-change broadcasts to one stored callback and
 * acts as its own ActiveNetworkManager. Nothing is forwarded before register, and unregister
 * clears the callback before detaching the receiver.
 */
package com.soldevik.connectivity.active

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class ActiveNetworkReceiver : BroadcastReceiver(), ActiveNetworkManager {

    companion object {
        private const val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    private var callback: ActiveNetworkCallback? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == CONNECTIVITY_CHANGE) callback?.onChange()
    }

    override fun register(context: Context, callback: ActiveNetworkCallback) {
        ContextCompat.registerReceiver(
            context,
            this,
            IntentFilter(CONNECTIVITY_CHANGE),
            ContextCompat.RECEIVER_EXPORTED
        )
        // This is set after registering, so a broadcast that arrives in between finds a null
        // callback and is dropped.
        this.callback = callback
    }

    override fun unregister(context: Context) {
        callback = null
        context.unregisterReceiver(this)
    }
}
