/*
 * A UI event with no payload that asks for navigation to the cleaning form.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

data object NavigateToCleaningForm: CleaningListUIEvent()
