/*
 * Sealed set of screen actions; with only Update, every when over it stays exhaustive.
 */
package com.soldevik.guestapp.features.update.arch.viewmodel

sealed class ForceUpdateIntent {
    data object Update : ForceUpdateIntent()
}
