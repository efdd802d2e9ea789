/*
 * Intent asking the view model to load one inbox item by its id.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

data class LoadData(val inboxItemId: Int) : SelfExtensionFailureIntent()
