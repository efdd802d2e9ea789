package com.soldevik.support.analytics

/**
 * trackCleaningListAction sends title as the action value. These titles repeat SupportAction's, so
 * only the event title tells the screens apart.
 */
enum class CleaningListAction(val title: String) {
    /**
     * Navigation action of the user to open Support Chat list from cleaning list page.
     */
    SUPPORT_CHAT("support_chat"),

    /**
     * Navigation action of the user to open cleaning list page from cleaning list page.
     */
    CLEANING("cleaning"),

    /**
     * Navigation action of the user to open new chat page from cleaning list page.
     */
    NEW_CHAT("new_chat")
}
