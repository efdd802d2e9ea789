/*
 * Color choice for a visible label: default or error.
 */
package com.soldevik.guestapp.core.adapter

enum class LabelFieldColor {
    DEFAULT,
    ERROR,
}
