/*
 * Contract for tracking selected feedback options and sub options by string id.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager

interface FeedbackItemSelectionManager {
    fun configure(configurations: Map<String, FeedbackOptionSelectionConfig>)

    fun select(id: String)

    fun unselect(id: String)

    fun getSelectedItems(): Set<SelectedItem>
}
