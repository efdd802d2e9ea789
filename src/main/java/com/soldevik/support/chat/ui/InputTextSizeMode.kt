/*
 * Maps each of two size modes to a line limit, 1 or 5.
 */
package com.soldevik.support.chat.ui

enum class InputTextSizeMode(val maxLines: Int) {
    Mini(1),
    Large(5),
}
