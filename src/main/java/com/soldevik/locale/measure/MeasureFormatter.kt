/*
 * Turns a number and unit into text at a chosen width.
 */
package com.soldevik.locale.measure

interface MeasureFormatter {
    fun format(number: Number, measureFormatWidth: MeasureFormatWidth, measureUnit: MeasureUnit): String
}
