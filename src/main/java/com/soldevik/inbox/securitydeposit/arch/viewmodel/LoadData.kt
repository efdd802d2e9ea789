/*
 * Intent asking the view model to load one inbox item by id.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

data class LoadData(val inboxItemId: Int) : SecurityDepositInstructionsIntent()
