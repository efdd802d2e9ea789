/*
 * Builds a MessageActions whose canDelete defaults to false when not given.
 */
package com.soldevik.support.messageactions.models

fun createMessageActions(
    canDelete: Boolean = false
) = MessageActions(
    canDelete = canDelete
)
