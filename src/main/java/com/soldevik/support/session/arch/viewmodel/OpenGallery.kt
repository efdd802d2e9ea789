/*
 * Payload-free singleton SupportSessionUIEvent, visible only inside this module.
 */
package com.soldevik.support.session.arch.viewmodel

internal data object OpenGallery : SupportSessionUIEvent()
