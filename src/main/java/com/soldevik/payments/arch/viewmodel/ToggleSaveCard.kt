/*
 * Intent whose checked flag decides whether the new card should be saved.
 */
package com.soldevik.payments.arch.viewmodel

internal data class ToggleSaveCard(
    val checked: Boolean,
) : AddCardIntent()
