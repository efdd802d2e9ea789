/*
 * An intent with no payload that asks to start a new cleaning.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

data object CreateNewCleaning: CleaningListIntent()
