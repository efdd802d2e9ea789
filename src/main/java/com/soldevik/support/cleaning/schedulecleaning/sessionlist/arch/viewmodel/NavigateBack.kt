/*
 * One-off event telling the session list screen to go back.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

data object NavigateBack : SessionListUIEvent()
