/*
 * Builds a test AmenityDisplayController whose two answers are set in advance instead of computed.
 * Each answer starts as StatefulMock.Fallback(). The Successfully methods swap in WithValue, the
 * Failure methods swap in Fallback holding an exception, and every setter returns the builder for
 * chaining. The built object ignores its arguments and reads the builder's fields through
 * unbundled on each call, so changes made after build still take effect.
 */
package com.soldevik.amenities.classification

import com.soldevik.amenities.models.Amenity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.reservation.models.Property

class FakeAmenityDisplayControllerBuilder {

    private var hasDescription: StatefulMock<Boolean> = StatefulMock.Fallback()

    private var shouldListAmenity: StatefulMock<Boolean> = StatefulMock.Fallback()

    fun hasDescriptionSuccessfully(hasDescription: Boolean): FakeAmenityDisplayControllerBuilder {
        this.hasDescription = StatefulMock.WithValue(hasDescription)
        return this
    }

    fun shouldListAmenitySuccessfully(shouldListAmenity: Boolean): FakeAmenityDisplayControllerBuilder {
        this.shouldListAmenity = StatefulMock.WithValue(shouldListAmenity)
        return this
    }

    /**
     * Uses a new TestException when no exception is passed.
     */
    fun hasDescriptionFailure(exception: Exception = TestException()): FakeAmenityDisplayControllerBuilder {
        hasDescription = StatefulMock.Fallback(exception)
        return this
    }

    fun shouldListAmenityFailure(exception: Exception = TestException()): FakeAmenityDisplayControllerBuilder {
        shouldListAmenity = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): AmenityDisplayController {
        return object : AmenityDisplayController {
            override fun hasDescription(
                property: Property,
                amenity: Amenity
            ) = hasDescription.unbundled

            override fun shouldListAmenity(property: Property, amenityType: String) =
                shouldListAmenity.unbundled
        }
    }
}
