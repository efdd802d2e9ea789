@file:JvmName("InboxItemTypeKt")

package com.soldevik.enums.inbox

// Types that support the support case ID
val TYPES_WITH_SUPPORT_CASE_ID = setOf(
    InboxItemType.TASK_CONFIRMATION,
    InboxItemType.TASK_RESCHEDULE,
    InboxItemType.TASK_CANCELLATION
)

// Types that do not support the support case ID
val TYPES_WITHOUT_SUPPORT_CASE_ID = setOf(
    InboxItemType.REQUEST_CONFIRMATION,
    InboxItemType.REQUEST_COMMENT_UPDATE,
    InboxItemType.REQUEST_CANCELLATION,
    InboxItemType.REQUEST_TASK_RESCHEDULE
)

/**
 * The two sets share no member, so the union holds 3 + 4 = 7 types.
 */
val TYPES_INCLUDED_IN_SUPPORT_CHAT = TYPES_WITH_SUPPORT_CASE_ID + TYPES_WITHOUT_SUPPORT_CASE_ID

/**
 * Eight types: the seven support-chat ones plus the notice.
 */
val HIDDEN_INBOX_ITEM_TYPES = TYPES_INCLUDED_IN_SUPPORT_CHAT + setOf(
    InboxItemType.MOVE_OUT_INSTRUCTIONS_NOTICE
)
