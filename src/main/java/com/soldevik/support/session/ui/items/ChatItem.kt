/*
 * Sealed root type for every item kind the support chat renders.
 */
package com.soldevik.support.session.ui.items

sealed class ChatItem
