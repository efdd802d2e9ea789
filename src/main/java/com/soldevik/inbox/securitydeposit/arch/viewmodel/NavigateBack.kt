package com.soldevik.inbox.securitydeposit.arch.viewmodel

/**
 * Emitted when the inbox item is missing or fails to load.
 */
object NavigateBack : SecurityDepositInstructionsUIEvent()
