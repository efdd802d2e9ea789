package com.soldevik.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collecting broadcast intents from the system as a flow
 * @param action that needs to be collected
 * @param mapperAction on intent to decide what type of broadcast emission should be send to the flow
 * @return the flow of broadcast emissions
 */
fun Context.broadcastReceiverFlow(
    action: String,
    mapperAction: (intent: Intent) -> BroadcastReceiverEmission = { BroadcastReceiverEmission(Unit) },
): Flow<BroadcastReceiverEmission> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySend never blocks the main thread; the emission is dropped if the channel is
            // closed or full.
            trySend(mapperAction(intent))
        }
    }

    val filter = IntentFilter().apply {
        addAction(action)
    }

    ContextCompat.registerReceiver(
        this@broadcastReceiverFlow,
        receiver,
        filter,
        ContextCompat.RECEIVER_EXPORTED,
    )

    // Keeps the flow open until the collector cancels, then unregisters so the receiver is not
    // leaked.
    awaitClose { unregisterReceiver(receiver) }
}
