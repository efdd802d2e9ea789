package com.soldevik.support.session.arch.viewmodel

/**
 * Confirm the end of the support session.
 */
internal data class ConfirmEndSessionDialog(
    val dialogType: SupportSessionDialogType
) : SupportSessionIntent()
