/*
 * Case-insensitive string-to-MessageFormat lookup; null or unknown values yield PLAIN_TEXT, so
 * "Html" gives HTML and "rtf" gives PLAIN_TEXT.
 */
package com.soldevik.support.session.models

object MessageFormatMapper {
    fun fromValue(value: String?): MessageFormat = MessageFormat.values().firstOrNull { v ->
        v.value.equals(value, ignoreCase = true)
    } ?: MessageFormat.PLAIN_TEXT
}
