/*
 * An intent that carries two text values, an event and a message.
 */
package com.soldevik.support.session.arch.viewmodel

data class SubmitChoice(
  val event: String,
  val message: String,
) : SupportSessionIntent()
