/*
 * Resolves a RequestType to its RequestTypeTitle by linear search, defaulting to UNDEFINED.
 */
@file:JvmName("RequestTypeTitleKt")

package com.soldevik.inbox.list.ui

import com.soldevik.enums.request.RequestType

val RequestType.title: RequestTypeTitle
    get() = RequestTypeTitle.entries.firstOrNull { this == it.requestType }
        ?: RequestTypeTitle.UNDEFINED
