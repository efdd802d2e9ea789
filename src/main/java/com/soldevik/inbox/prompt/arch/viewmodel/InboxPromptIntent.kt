/*
 * The two intents the inbox prompt view model handles: loading an item and choosing a rating.
 */
package com.soldevik.inbox.prompt.arch.viewmodel

internal sealed class InboxPromptIntent {

  data class LoadData(val itemId: Int) : InboxPromptIntent()

  data class SelectRating(val selectedRatingIndex: Int) : InboxPromptIntent()
}
