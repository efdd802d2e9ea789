/*
 * Request body entry pairing an inbox item id with its new status.
 */
package com.soldevik.inbox.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.inbox.InboxItemStatus

@JsonClass(generateAdapter = true)
data class UpdateParams(
    val id: Int,
    val status: InboxItemStatus,
)
