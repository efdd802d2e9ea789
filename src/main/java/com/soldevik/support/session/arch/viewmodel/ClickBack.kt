/*
 * Intent with no payload; as an object, one shared instance is reused each time.
 */
package com.soldevik.support.session.arch.viewmodel

internal object ClickBack : SupportSessionIntent()
