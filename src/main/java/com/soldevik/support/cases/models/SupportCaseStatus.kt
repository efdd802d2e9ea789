/*
 * Support case states, each carrying the raw string marked as its conversion key.
 */
package com.soldevik.support.cases.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class SupportCaseStatus(@EnumConvertibleKey val rawValue: String) {
    UNDEFINED("undefined"),
    ACTIVE("active"),
    ARCHIVED("archived"),
    PENDING("pending")
}
