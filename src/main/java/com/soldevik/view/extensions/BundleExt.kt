/*
 * Bundle helpers for lenient typed list reads, a string map dump, building a bundle from a map,
 * and typed getters that pick the getter by API level.
 */
package com.soldevik.view.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import java.io.Serializable

/**
 * Returns an empty list when the key is missing or the value is not a List. Elements that are not
 * T are dropped, so a stored list of [a, 1, b] read as String gives [a, b].
 */
inline fun <reified T : Parcelable> Bundle.getSafeList(key: String): List<T> =
    when (val data = get(key)) {
        is List<*> -> data.filterIsInstance<T>()
        else -> listOf()
    }

fun Bundle.getSafeStringList(key: String): List<String> =
    when (val data = get(key)) {
        is List<*> -> data.filterIsInstance<String>()
        else -> listOf()
    }

/**
 * A null bundle gives an empty map. Every value is stringified, so a null value becomes the text
 * "null".
 */
fun Bundle?.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    this?.keySet()?.forEach { key ->
        map[key] = this[key].toString()
    }
    return map
}

/**
 * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    return bundleOf(*entries.map { entry -> entry.key to entry.value }.toTypedArray())
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // On API 33 and above the class-checked getter is used. Below that, the untyped getter is used
    // instead.
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}

/**
 * Below API 33 the reified cast throws ClassCastException if the stored value is not a T.
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as T?
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}
