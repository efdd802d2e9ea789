/*
 * Collection helpers; except addIfNotNull, the public ones return new collections, leaving
 * receivers unchanged.
 */
package com.soldevik.collections

fun <K, V> Map<K, V?>.filterNotNullValues() = mapNotNull { (k, v) -> v?.let { k to it } }.toMap()

fun <T : Any> MutableList<T>.addIfNotNull(obj: T?) {
    obj?.let { add(it) }
}

/**
 * An empty copy stays empty, dropping item; otherwise index must lie in 0..size or add throws.
 */
fun <T> List<T>.addIfNotEmpty(index: Int = 0, item: T): List<T> =
    toMutableList().apply { ifNotEmpty { add(index, item) } }

private fun <T : Collection<*>> T.ifNotEmpty(block: T.() -> Unit): T =
    this.apply { if (isEmpty().not()) block() }

fun <T, R> Collection<Collection<T>>.mapInnerCollection(transform: (T) -> R): Collection<Collection<R>> {
    return map { it.map(transform) }
}

fun <T> List<T>.replace(predicate: (T) -> Boolean, replaceWith: () -> T): List<T> {
    val mutableList = toMutableList()
    val objectIndex = mutableList.indexOfFirst(predicate)
    // Only the first match is replaced; without one, replaceWith never runs.
    if (objectIndex != -1) {
        mutableList[objectIndex] = replaceWith()
    }
    return mutableList.toList()
}
