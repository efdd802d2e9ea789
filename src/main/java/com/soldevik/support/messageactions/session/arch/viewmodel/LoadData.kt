/*
 * Intent that starts loading the actions for the message with this id.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel

internal data class LoadData(
    val messageId: String,
) : SessionMessageActionsIntent()
