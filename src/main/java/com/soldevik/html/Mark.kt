/*
 * Marker type for zero-length spans that record where list items start.
 */
package com.soldevik.html

internal interface Mark
