/*
 * UI event; newItemId may be null, and isPaidCleaning flags paid cleanings.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data class NavigateToCleaningList(val newItemId: String?, val isPaidCleaning: Boolean) :
    ConfirmCleaningUIEvent()
