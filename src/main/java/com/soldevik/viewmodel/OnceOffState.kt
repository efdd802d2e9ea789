package com.soldevik.viewmodel

/**
 * Only handle this in the place where you actually display it with the value within.
 *
 * Always prefer immutable objects.
 */
class OnceOffState<T>(private val content: T) {
    private var isHandled = false

    fun isHandled() = isHandled

    /**
     * The first call returns content and marks it handled; later calls return null, as does null
     * content.
     */
    val contentIfNotHandled: T?
        get() = if (isHandled) {
            null
        } else {
            isHandled = true
            content
        }

    /**
     * Handling makes a state unequal to a fresh one with the same content.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OnceOffState<*>) return false
        return content == other.content && isHandled == other.isHandled
    }

    override fun hashCode(): Int =
        31 * (content?.hashCode() ?: 0) + isHandled.hashCode()
}
