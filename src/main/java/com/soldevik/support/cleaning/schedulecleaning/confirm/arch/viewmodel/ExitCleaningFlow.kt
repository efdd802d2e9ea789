/*
 * Payload-free UI event; every reference is the same single instance.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object ExitCleaningFlow: ConfirmCleaningUIEvent()
