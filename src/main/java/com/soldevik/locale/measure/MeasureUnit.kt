package com.soldevik.locale.measure

/*
 * Mirrors the android MeasureUnit values in use.
 */
enum class MeasureUnit { METER, FOOT, MINUTE }
