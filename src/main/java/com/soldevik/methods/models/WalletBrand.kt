/*
 * Wallet brands as an enum whose only constant is GOOGLE_PAY.
 */
package com.soldevik.methods.models

enum class WalletBrand {
    GOOGLE_PAY
}
