/*
 * Display row for one cleaning service: a title and an optional description.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.ui.items

import com.soldevik.core.platform.resources.TextResource

data class CleaningServiceItem(
    val title: TextResource,
    val description: TextResource?,
)
