/*
 * Finds a MoreItemType's MoreItemResources entry by linear search, throwing IllegalStateException
 * if none.
 */
@file:JvmName("MoreItemResourcesKt")

package com.soldevik.guestapp.features.home.more

val MoreItemType.moreItemResources: MoreItemResources
  get() = MoreItemResources.entries.firstOrNull { item -> item.moreItemType == this }
      ?: throw IllegalStateException()
