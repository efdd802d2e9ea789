/*
 * Payload-free UI event; a data object, so one shared instance.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object NavigateToPaymentMethods : ConfirmCleaningUIEvent()
