/*
 * Sealed base for the intents that the security-deposit view model handles.
 */
package com.soldevik.inbox.securitydeposit.arch.viewmodel

sealed class SecurityDepositInstructionsIntent
