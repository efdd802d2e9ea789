/*
 * Button state: either shown with its text resource, or hidden.
 */
package com.soldevik.guestapp.core.adapter

import com.soldevik.core.platform.resources.TextResource

sealed class ButtonField {
    data class Visible(
        val text: TextResource,
    ) : ButtonField()

    data object NotVisible : ButtonField()
}
