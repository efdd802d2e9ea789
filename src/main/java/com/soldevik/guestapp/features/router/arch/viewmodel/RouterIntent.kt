/*
 * Inputs to RouterViewModel; InitiateNavigation carries an optional URI string and string extras.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel

sealed class RouterIntent {

    data class InitiateNavigation(
        val uri: String? = null,
        val extras: Map<String, String> = emptyMap(),
    ) : RouterIntent()
}
