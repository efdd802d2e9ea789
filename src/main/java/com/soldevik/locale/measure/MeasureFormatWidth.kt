package com.soldevik.locale.measure

/*
 * Mirrors android MeasureFormat.FormatWidth.
 */
enum class MeasureFormatWidth { WIDE, SHORT, NARROW, NUMERIC }
