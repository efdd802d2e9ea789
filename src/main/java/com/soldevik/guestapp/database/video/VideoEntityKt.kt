/*
 * Names the table that VideoEntity's annotation maps video rows to.
 */
@file:JvmName("VideoEntityKt")

package com.soldevik.guestapp.database.video

const val VIDEO_TABLE_NAME = "Videos"
