/*
 * Chat item offering a selectable option: an event string plus its display title.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.core.platform.resources.TextResource

data class Choice(
    val event: String,
    val title: TextResource,
) : ChatItem()
