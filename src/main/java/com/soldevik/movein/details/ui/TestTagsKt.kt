/*
 * Holds the test tags that UI tests use to find move-in detail elements.
 */
package com.soldevik.movein.details.ui

const val MOVE_IN_HELP_BOTTOM_SHEET_TAG = "move_in_help_bottom_sheet_tag"

const val VIDEOS_MOVE_IN_DETAIL_ITEM_TAG = "VIDEOS_MOVE_IN_DETAIL_ITEM"
