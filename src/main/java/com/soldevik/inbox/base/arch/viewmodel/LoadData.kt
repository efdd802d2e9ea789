/*
 * Intent carrying the id of the inbox item to load and show.
 */
package com.soldevik.inbox.base.arch.viewmodel

data class LoadData(val inboxItemId: Int) : InboxItemDetailsIntent()
