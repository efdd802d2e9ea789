package com.soldevik.support.analytics

/**
 * trackSupportAction sends title as the action value. The first three match the CleaningListAction
 * titles.
 */
enum class SupportAction(val title: String) {
    /**
     * Navigation action of the user to open Support Chat list from support page.
     */
    SUPPORT_CHAT("support_chat"),

    /**
     * Navigation action of the user to open cleaning list from support page.
     */
    CLEANING("cleaning"),

    /**
     * Navigation action of the user to open new chat page from support page.
     */
    NEW_CHAT("new_chat"),

    /**
     * Navigation action of the user to call concierge.
     */
    CALL_CX("call_cx")
}
