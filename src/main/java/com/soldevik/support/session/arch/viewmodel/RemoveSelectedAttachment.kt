/*
 * Public SupportSessionIntent carrying one SelectedAttachment, compared structurally through
 * generated equals.
 */
package com.soldevik.support.session.arch.viewmodel

data class RemoveSelectedAttachment(val attachment: SelectedAttachment) : SupportSessionIntent()
