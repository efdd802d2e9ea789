/*
 * Sealed root of the intents that the details view model handles exhaustively.
 */
package com.soldevik.inbox.base.arch.viewmodel

sealed class InboxItemDetailsIntent
