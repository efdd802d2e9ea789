/*
 * Tests a BigDecimal for zero by value, not scale, so 0.00 counts as zero, unlike equals.
 */
package com.soldevik.extensions

import java.math.BigDecimal

fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0
