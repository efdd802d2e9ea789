/*
 * UI event carrying a TextResource for a snack bar message.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowSnackBar(val text: TextResource) : PaymentMethodsUIEvent()
