/*
 * Event that wraps a TextResource to be shown as a snackbar message.
 */
package com.soldevik.myplace.address.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowSnackBar(
    val text: TextResource,
) : AddressUIEvent()
