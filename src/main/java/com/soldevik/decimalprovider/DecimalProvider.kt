/*
 * Contract for supplying the character used as the decimal separator.
 */
package com.soldevik.decimalprovider

interface DecimalProvider {
    val decimal: Char
}
