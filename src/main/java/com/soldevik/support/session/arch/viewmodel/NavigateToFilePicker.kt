/*
 * UI event carrying two Int limits for the picker: maximum selection count and maximum size.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class NavigateToFilePicker(val maxSelections: Int, val maxSize: Int) :
    SupportSessionUIEvent()
