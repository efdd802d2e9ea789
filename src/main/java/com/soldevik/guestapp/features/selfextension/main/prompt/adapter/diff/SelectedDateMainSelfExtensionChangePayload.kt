/*
 * Flags a selected-date row field whose change needs rebinding.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.adapter.diff

internal enum class SelectedDateMainSelfExtensionChangePayload {
    DESCRIPTION
}
