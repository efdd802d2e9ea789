/*
 * Constant tag strings that tests can use to find inbox elements.
 */
package com.soldevik.inbox.list.ui

const val INBOX_TAG = "InboxTag"

const val INBOX_LIST_TAG = "InboxListTag"
