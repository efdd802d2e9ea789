/*
 * Either hides the centered loader or shows it with a text given as an Int resource id.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel

sealed class CenterLoaderVisibility {
    data object Gone : CenterLoaderVisibility()
    data class Visible(val textResId: Int) : CenterLoaderVisibility()
}
