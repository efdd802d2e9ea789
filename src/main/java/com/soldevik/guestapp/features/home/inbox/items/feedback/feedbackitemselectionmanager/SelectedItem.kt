/*
 * Marks a selected id as option or sub option; equal ids of each kind stay distinct.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager

sealed class SelectedItem(open val id: String) {
    data class SelectedOption(override val id: String) : SelectedItem(id)
    data class SelectedSubOption(override val id: String) : SelectedItem(id)
}
