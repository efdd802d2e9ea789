/*
 * Declares public compile-time string constants, named as test tags, for the parts of a list item
 * such as its title, icons, captions and label.
 */
package com.soldevik.designsystem.compose.listitem

const val LIST_ITEM_TAG = "ListItemTag"
const val TITLE_TAG = "TitleTag"
const val SUBTITLE_TAG = "SubtitleTag"
const val LEADING_ICON_TAG = "LeadingIconTag"
const val TRAILING_ICON_TAG = "TrailingIconTag"
const val CAPTION_TAG = "CaptionTag"
const val CAPTION_ICON_TAG = "CaptionIconTag"
const val INDICATIVE_CAPTION_TAG = "IndicativeCaptionTag"
const val LABEL_TAG = "LabelTag"
const val LEADING_ICON_DOT_INDICATOR_TAG = "leading_icon_dot_indicator_tag"
