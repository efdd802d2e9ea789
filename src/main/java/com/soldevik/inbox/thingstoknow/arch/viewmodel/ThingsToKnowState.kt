package com.soldevik.inbox.thingstoknow.arch.viewmodel

/**
 * ThingsToKnowViewModel state
 *
 * Represents the state of ThingsToKnowViewModel
 */
data class ThingsToKnowState(
    val toolbarTitle: Int?,
    val createdDate: String?,
    val title: String?,
    val body: String?
)
