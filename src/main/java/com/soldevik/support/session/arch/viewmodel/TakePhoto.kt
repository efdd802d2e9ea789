/*
 * UI event that carries a single uri string and nothing else.
 */
package com.soldevik.support.session.arch.viewmodel

data class TakePhoto(val uri: String) : SupportSessionUIEvent()
