/*
 * Holds the inbox item table name used by the entity and the DAO.
 */
@file:JvmName("InboxItemTupleKt")

package com.soldevik.guestapp.database.inbox

const val INBOX_ITEM_TABLE_NAME = "InboxItem"
