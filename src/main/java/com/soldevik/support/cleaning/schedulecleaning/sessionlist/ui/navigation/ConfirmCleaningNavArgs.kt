package com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.navigation

/**
 * The key used to pass [SessionListNavArgs] between screens.
 */
const val SESSION_LIST_NAV_KEY = "session_list_nav_key"
