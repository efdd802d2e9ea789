/*
 * Describes whether an extension is pending with a message to show, enabled or disabled.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.core.platform.resources.TextResource

sealed class ExtensionState {

    data class Pending(val message: TextResource) : ExtensionState()

    data object Enabled : ExtensionState() {
        /**
         * Returns the bare state name.
         */
        override fun toString(): String {
            return "Enabled"
        }
    }

    data object Disabled : ExtensionState() {
        override fun toString(): String {
            return "Disabled"
        }
    }
}
