/*
 * Internal SupportSessionIntent wrapping one MessageAttachment from the UI items package.
 */
package com.soldevik.support.session.arch.viewmodel

import com.soldevik.support.session.ui.items.MessageAttachment

internal data class PreviewAttachment(
    val messageAttachment: MessageAttachment,
) : SupportSessionIntent()
