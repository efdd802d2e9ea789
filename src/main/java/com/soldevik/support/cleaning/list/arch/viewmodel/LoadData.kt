/*
 * An intent to load the list, carrying an optional id to highlight and a paid flag.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel

data class LoadData(
    val idToHighlight: String?,
    val isPaidCleaning: Boolean,
) : CleaningListIntent()
