/*
 * UI event telling the screen a clicked link is unsupported.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel

object ShowLinkNotSupportedFeedback : ThingsToKnowUIEvent()
