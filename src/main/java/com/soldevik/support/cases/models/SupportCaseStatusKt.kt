@file:JvmName("SupportCaseStatusKt")

package com.soldevik.support.cases.models

/**
 * Only ACTIVE and PENDING allow chat input; UNDEFINED and ARCHIVED do not.
 */
val statusesWithChatInput = setOf(
    SupportCaseStatus.ACTIVE,
    SupportCaseStatus.PENDING
)

// A missing (null) status also counts as having no chat input
val statusesWithoutChatInput = SupportCaseStatus.entries.toSet() - statusesWithChatInput + null
