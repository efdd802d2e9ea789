package com.soldevik.inlinemessage

import com.soldevik.compose.semantics.Style

/**
 * [InlineMessage] connoted type
 * @see InlineMessage
 * @see InlineMessageStyles
 */
enum class InlineMessageStyle: Style {
    /**
     * This is separate from InlineMessageMode. Names and order differ, INFORMATIVE against INFO
     * and DEFAULT against VERBOSE, so ordinals and names do not carry over between the two.
     */
    ERROR, ALERT, SUCCESS, INFORMATIVE, DEFAULT
}
