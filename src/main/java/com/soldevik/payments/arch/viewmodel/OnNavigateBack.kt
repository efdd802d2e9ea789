/*
 * UI event emitted after the card result is stored, telling the screen to go back.
 */
package com.soldevik.payments.arch.viewmodel

internal data object OnNavigateBack : AddCardUIEvent()
