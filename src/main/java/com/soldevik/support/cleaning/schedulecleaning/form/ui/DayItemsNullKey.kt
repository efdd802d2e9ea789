package com.soldevik.support.cleaning.schedulecleaning.form.ui

// Default content type for the day items: every item maps to null.
internal object DayItemsNullKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type means this can only ever yield null.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
