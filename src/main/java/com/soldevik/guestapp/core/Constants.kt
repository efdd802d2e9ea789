/*
 * Shared string keys: an inbox item identifier key, HTTP request header names with one fixed user
 * agent value, and a file provider authority.
 */
package com.soldevik.guestapp.core

const val KEY_INBOX_ITEM_ID = "inboxItemId"
const val KEY_REQUEST_HEADER_ACCEPT_LANGUAGE = "Accept-Language"
const val KEY_REQUEST_HEADER_USER_AGENT = "User-Agent"
const val KEY_REQUEST_HEADER_USER_AGENT_VALUE = "Blueground-GA-Android"
const val KEY_REQUEST_HEADER_APP_VERSION = "X-App-Version"
const val KEY_REQUEST_HEADER_APP_BUILD_NUMBER = "X-App-Build-Number"
const val KEY_REQUEST_HEADER_DEVICE_MODEL = "X-Device-Model"
const val KEY_REQUEST_HEADER_OS_VERSION = "X-OS-Version"
const val FILE_PROVIDER_AUTHORITY = "com.soldevik.guestapp.provider"
