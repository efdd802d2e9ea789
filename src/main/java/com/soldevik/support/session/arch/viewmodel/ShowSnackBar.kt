package com.soldevik.support.session.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle

/**
 *
 * General
 *
 *
 */


/** Show snackbar information to the user */
internal data class ShowSnackBar(
  val text: TextResource,
  val style: SnackbarStyle,
) : SupportSessionUIEvent()
