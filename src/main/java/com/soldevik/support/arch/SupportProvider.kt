package com.soldevik.support.arch

/**
 * The support SDK facade: sets up the SDK for a signed-in user.
 */
interface SupportProvider {

    fun isInitialized(): Boolean

    fun initialize(identifier: String)
}
