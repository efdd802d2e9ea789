package com.soldevik.inbox.securitydeposit.arch.viewmodel

/**
 * Carries the security deposit form URL read on the button click.
 */
data class OpenUrl(val url: String) : SecurityDepositInstructionsUIEvent()
