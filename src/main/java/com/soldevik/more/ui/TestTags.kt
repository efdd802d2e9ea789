/*
 * Tag strings that identify the More screen root, its list and its logout entry.
 */
package com.soldevik.more.ui

internal const val MORE_SCREEN_ROOT_TAG = "MoreScreenRootTag"
internal const val MORE_SCREEN_LIST_TAG = "MoreScreenListTag"
internal const val MORE_SCREEN_LIST_LOGOUT_TAG = "MoreScreenLogOutTag"
