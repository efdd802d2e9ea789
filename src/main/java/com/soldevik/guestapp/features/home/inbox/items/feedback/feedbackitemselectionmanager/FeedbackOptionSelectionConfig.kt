/*
 * Sub option ids an option allows and whether several may be chosen.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.feedbackitemselectionmanager

data class FeedbackOptionSelectionConfig(
    val subOptions: Set<String>,
    val isMultiSelectionEnabled: Boolean
)
