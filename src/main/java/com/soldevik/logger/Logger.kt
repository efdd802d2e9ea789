/*
 * Declares level-based logging by tag. Each level takes either a message or a throwable, plus
 * optional attributes that default to an empty map.
 */
package com.soldevik.logger

/**
 * Logging interface for both messages and throwables.
 */
interface Logger {

    fun info(tag: String, message: String, attributes: Map<String, Any?> = emptyMap())

    fun info(tag: String, throwable: Throwable, attributes: Map<String, Any?> = emptyMap())

    fun warning(tag: String, message: String, attributes: Map<String, Any?> = emptyMap())

    fun warning(tag: String, throwable: Throwable, attributes: Map<String, Any?> = emptyMap())

    fun error(tag: String, message: String, attributes: Map<String, Any?> = emptyMap())

    fun error(tag: String, throwable: Throwable, attributes: Map<String, Any?> = emptyMap())

    /**
     * Shared keys for the attributes maps.
     */
    object Attribute {
        const val TICKET_ID = "ticketId"
    }
}
