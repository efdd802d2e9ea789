/*
 * Holds the developer items; the list stays empty until a load completes.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

data class DevToolsState(
    val items: List<DevItem>,
)
