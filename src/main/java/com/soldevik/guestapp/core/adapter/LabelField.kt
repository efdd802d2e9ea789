/*
 * Label state: shown with text and a color that defaults to DEFAULT, or hidden.
 */
package com.soldevik.guestapp.core.adapter

import com.soldevik.core.platform.resources.TextResource

sealed class LabelField {
    /**
     * Abstract overrides make every subclass define equality; the data class generates its own.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Visible(
        val text: TextResource,
        val color: LabelFieldColor = LabelFieldColor.DEFAULT,
    ) : LabelField()

    /**
     * Equal only to itself, with a fixed hash code.
     */
    object NotVisible : LabelField() {
        override fun equals(other: Any?): Boolean {
            return other is NotVisible
        }

        override fun hashCode(): Int {
            return 1337
        }
    }
}
