/*
 * Payload-free UI event; unlike the other payment events, it carries no data.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel

data object PayWithPlaid : ConfirmCleaningUIEvent()
