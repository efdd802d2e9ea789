/*
 * Intent without fields, so it is a singleton object rather than a data class.
 */
package com.soldevik.support.session.arch.viewmodel

internal object ClickCamera : SupportSessionIntent()
