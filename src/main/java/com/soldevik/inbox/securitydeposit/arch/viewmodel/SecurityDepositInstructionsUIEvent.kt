/*
 * Sealed base for one-off events sent from the view model to the screen.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

sealed class SecurityDepositInstructionsUIEvent
