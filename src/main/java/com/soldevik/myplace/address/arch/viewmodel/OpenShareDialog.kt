/*
 * Event that wraps a TextResource to be shown in a share dialog.
 */
package com.soldevik.myplace.address.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class OpenShareDialog(
    val text: TextResource,
) : AddressUIEvent()
