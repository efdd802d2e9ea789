/*
 * Stateless singleton case of MessageActionItem with no fields.
 */
package com.soldevik.support.messageactions.ui.items

data object DeleteMessageActionItem : MessageActionItem()
