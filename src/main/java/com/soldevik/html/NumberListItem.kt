/*
 * Marker span that records where a numbered item starts and holds its number.
 */
package com.soldevik.html

internal class NumberListItem(val number: Int) : Mark
