/*
 * Sealed ticket id wrapping a string, split into parent and follow-up variants.
 */
package com.soldevik.support.arch

sealed class ZendeskTicketId(open val value: String) {

    class Parent(override val value: String) : ZendeskTicketId(value)
    class FollowUp(override val value: String) : ZendeskTicketId(value)
}
