/*
 * Stateless singleton case of MessageActionItem, a sibling of DeleteMessageActionItem.
 */
package com.soldevik.support.messageactions.ui.items

data object ResendMessageActionItem : MessageActionItem()
