/*
 * Custom tag names that the list handler recognises in parsed HTML.
 */
package com.soldevik.html

const val OL_TAG = "ordered"
const val UL_TAG = "unordered"
const val LI_TAG = "listitem"
