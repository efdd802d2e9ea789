/*
 * A data-free intent, so one shared object stands for every request.
 */
package com.soldevik.support.session.arch.viewmodel

internal data object StartAdditionalSession : SupportSessionIntent()
