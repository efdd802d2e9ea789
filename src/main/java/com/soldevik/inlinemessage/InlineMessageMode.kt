package com.soldevik.inlinemessage

/**
 * [InlineMessage] connoted type
 * @see InlineMessageView
 * @see InlineMessage
 */
enum class InlineMessageMode {
    /**
     * Order matters: InlineMessageView turns the XML mode integer into an entry by position, so
     * reordering or inserting entries changes what existing layouts show.
     */
    VERBOSE, INFO, SUCCESS, ALERT, ERROR
}
