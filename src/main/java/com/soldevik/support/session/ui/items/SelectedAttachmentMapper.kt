/*
 * Declares the two-way mapping between picked files, their on-screen selection and the payloads
 * sent with a message.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment

interface SelectedAttachmentMapper {
    fun mapToSelectedAttachment(fileResults: List<FileResult>): List<SelectedAttachment>
    fun mapToAttachment(selectedAttachments: List<SelectedAttachment>): List<AttachmentToSend>
}
