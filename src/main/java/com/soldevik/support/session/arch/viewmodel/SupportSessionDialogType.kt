/*
 * Maps each kind of end-session dialog to the string resource holding its body text; read
 * bodyResource to get that resource id.
 */
package com.soldevik.support.session.arch.viewmodel

import com.soldevik.support.R

enum class SupportSessionDialogType(
  val bodyResource: Int,
) {
  ARCHIVE_AND_END_CHAT(
    bodyResource = R.string.support_end_session_dialog_archive_chat,
  ),
  END_CHAT(
    bodyResource = R.string.support_end_session_dialog_end_chat,
  ),
}
