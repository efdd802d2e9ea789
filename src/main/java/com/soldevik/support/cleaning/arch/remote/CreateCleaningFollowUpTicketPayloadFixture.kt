/*
 * Builds a CreateCleaningFollowUpTicketPayload with placeholder defaults, so callers override only
 * the fields a case depends on.
 */
package com.soldevik.support.cleaning.arch.remote

import com.soldevik.support.arch.remote.UploadedAssetsPayload

/**
 * Each default string is the field's own name, and uploadedAssets defaults to an empty list.
 */
fun createCreateCleaningFollowUpTicketPayload(
        initialTicketId: String = "initialTicketId",
        lastTicketId: String = "lastTicketId",
        message: String = "message",
        uploadedAssets: List<UploadedAssetsPayload> = emptyList()
) =
        CreateCleaningFollowUpTicketPayload(initialTicketId = initialTicketId,
                lastTicketId = lastTicketId, message = message, uploadedAssets = uploadedAssets)
