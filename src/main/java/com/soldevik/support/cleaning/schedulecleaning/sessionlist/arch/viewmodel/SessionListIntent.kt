/*
 * Marks the intents that SessionListViewModel dispatches through handleIntent.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

sealed class SessionListIntent
