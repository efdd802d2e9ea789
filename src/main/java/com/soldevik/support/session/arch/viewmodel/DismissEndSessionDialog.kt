package com.soldevik.support.session.arch.viewmodel

/**
 * Dismiss the dialog without ending the support session.
 */
internal object DismissEndSessionDialog : SupportSessionIntent()
