/*
 * Intent carrying the comment text; as a data class, equal text gives equal intents.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class ChangeComment(val comment: String) : SupportSessionIntent()
