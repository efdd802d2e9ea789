/*
 * Marks the one-off events SessionListViewModel emits alongside its state.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

sealed class SessionListUIEvent
