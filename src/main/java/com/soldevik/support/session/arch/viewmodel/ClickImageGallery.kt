/*
 * Singleton intent with no data; matching it needs no field comparison, only identity.
 */
package com.soldevik.support.session.arch.viewmodel

internal object ClickImageGallery : SupportSessionIntent()
