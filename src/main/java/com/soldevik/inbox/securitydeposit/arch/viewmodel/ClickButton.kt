/*
 * Marks the screen's button tap as an intent for the view model.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

object ClickButton : SecurityDepositInstructionsIntent()
