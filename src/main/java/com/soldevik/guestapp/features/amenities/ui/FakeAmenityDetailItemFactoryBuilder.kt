/*
 * Test builder for an AmenityDetailItemFactory whose create result is set up in advance:
 * createSuccessfully stores a mapper, createFailure stores an exception, and the built factory
 * ignores the amenity detail passed in and resolves the stored mock through getUnbundled.
 */
package com.soldevik.guestapp.features.amenities.ui

import com.soldevik.amenities.models.AmenityDetail
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeAmenityDetailItemFactoryBuilder {
    private var create: StatefulMock<AmenityDetailItemMapper> = StatefulMock.Fallback()

    /**
     * Both setters return the builder so calls chain, and a later call replaces whatever an
     * earlier one stored.
     */
    fun createSuccessfully(create: AmenityDetailItemMapper) = this.also { this.create = StatefulMock.WithValue(create) }
    fun createFailure(exception: Exception = TestException()) = this.also { this.create = StatefulMock.Fallback(exception) }

    fun build(): AmenityDetailItemFactory = object: AmenityDetailItemFactory {
        // The qualified this reads the builder's field at call time, so changes made after build
        // still affect the built factory.
        override fun create(amenityDetail: AmenityDetail): AmenityDetailItemMapper = this@FakeAmenityDetailItemFactoryBuilder.create.getUnbundled()
    }
}
