/*
 * One-shot UI event carrying the phone number the screen should dial.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

data class OnMakeCall(val phone: String) : SelfExtensionFailureUIEvent()
