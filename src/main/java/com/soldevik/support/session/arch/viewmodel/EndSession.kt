package com.soldevik.support.session.arch.viewmodel

/**
 * End the support session.
 */
internal object EndSession : SupportSessionIntent()
