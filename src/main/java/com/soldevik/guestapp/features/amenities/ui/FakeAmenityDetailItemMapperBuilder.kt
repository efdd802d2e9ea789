/*
 * Test builder for an AmenityDetailItemMapper whose mapToItems result is set in advance: a list of
 * rows via mapToItemsSuccessfully or an exception via mapToItemsFailure, resolved through
 * getUnbundled on every call.
 */
package com.soldevik.guestapp.features.amenities.ui

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeAmenityDetailItemMapperBuilder {

    private var mapToItems: StatefulMock<List<AmenityDetailItem>> = StatefulMock.Fallback()

    /**
     * Returns the builder for chaining; the last setter called wins.
     */
    fun mapToItemsSuccessfully(mapToItems: List<AmenityDetailItem>) = this.also {
        this.mapToItems = StatefulMock.WithValue(mapToItems)
    }
    fun mapToItemsFailure(exception: Exception = TestException()) = this.also {
        this.mapToItems = StatefulMock.Fallback(exception)
    }

    fun build(): AmenityDetailItemMapper = object : AmenityDetailItemMapper {
        // Reads the builder's field on each call, so setting it after build still takes effect.
        override fun mapToItems(): List<AmenityDetailItem> = this@FakeAmenityDetailItemMapperBuilder.mapToItems.getUnbundled()
    }
}
