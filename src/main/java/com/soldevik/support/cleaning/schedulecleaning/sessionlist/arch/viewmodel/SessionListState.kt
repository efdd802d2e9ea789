/*
 * Holds the rows the session list screen shows; the view model starts it empty.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.items.SessionListItem

data class SessionListState(
  val items: List<SessionListItem>
)
