/*
 * Pairs one developer item kind with the text value gathered for it.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

data class DevItem(
    val devItemType: DevItemType,
    val value: String,
)
