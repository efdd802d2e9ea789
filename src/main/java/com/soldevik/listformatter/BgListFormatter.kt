/*
 * Contract that renders a list of items as one display string.
 */
package com.soldevik.listformatter

interface BgListFormatter {
    fun <T> format(items: List<T>): String
}
