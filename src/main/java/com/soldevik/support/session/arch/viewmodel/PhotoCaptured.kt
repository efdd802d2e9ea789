package com.soldevik.support.session.arch.viewmodel

/**
 * The camera has written the photo requested by TakePhoto.
 */
data object PhotoCaptured : SupportSessionIntent()
