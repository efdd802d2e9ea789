package com.soldevik.broadcastreceiver

/**
 * One received broadcast, carrying what the flow's mapper took from its intent.
 */
data class BroadcastReceiverEmission(val value: Any)
