package com.soldevik.support.session.arch.viewmodel

/**
 *
 * User Inputs
 *
 *
 */


/** Media picked from the gallery */
internal data class SelectedFromGallery(val uri: String) : SupportSessionIntent()
