package com.soldevik.support.chat.arch.viewmodel

/**
 * The camera has written the photo requested by TakePhoto.
 */
data object PhotoCaptured : SupportChatIntent()
