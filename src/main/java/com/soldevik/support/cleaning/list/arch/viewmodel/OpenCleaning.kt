/*
 * An intent to open one cleaning, carrying its chat and the list group it was grouped under.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

import com.soldevik.support.cleaning.list.ui.items.CleaningGroup
import com.soldevik.support.models.CleaningChat

data class OpenCleaning(
    val cleaningChat: CleaningChat,
    val cleaningGroup: CleaningGroup,
) : CleaningListIntent()
