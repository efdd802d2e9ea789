/*
 * UI event naming, by string resource id, why adding the card failed.
 */
package com.soldevik.payments.arch.viewmodel

import androidx.annotation.StringRes

internal data class OnFailedToAddCard(
    @param:StringRes val message: Int,
) : AddCardUIEvent()
