// Stand-in for Play Services Wallet (Google Pay), which no registry here serves: the Google Pay button view and its
// options, as the compose pay-button library calls them. It draws nothing, as Google Pay is not ready here.
package com.google.android.gms.wallet.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun initialize(options: ButtonOptions) = Unit
}

class ButtonOptions private constructor() {
    class Builder internal constructor() {
        fun setAllowedPaymentMethods(allowedPaymentMethods: String): Builder = this

        fun setButtonTheme(buttonTheme: Int): Builder = this

        fun setButtonType(buttonType: Int): Builder = this

        fun setCornerRadius(cornerRadius: Int): Builder = this

        fun build() = ButtonOptions()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
