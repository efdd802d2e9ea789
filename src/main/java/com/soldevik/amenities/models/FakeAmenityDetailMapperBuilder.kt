/*
 * Test builder for a fake AmenityDetailMapper whose result is configured up front and returned for
 * every call, regardless of the arguments.
 */
package com.soldevik.amenities.models

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.reservation.models.Property

class FakeAmenityDetailMapperBuilder {
    /**
     * Both configuration methods overwrite this one field, so the last call made before the fake
     * is used decides its behaviour.
     */
    private var mapAmenityDetail: StatefulMock<out AmenityDetail?> = StatefulMock.Fallback()

    fun mapAmenityDetailSuccessfully(
        mapAmenityDetail: AmenityDetail?,
    ): FakeAmenityDetailMapperBuilder = apply {
        this.mapAmenityDetail = StatefulMock.WithValue(mapAmenityDetail)
    }

    fun mapAmenityDetailFailure(
        exception: Exception = TestException()
    ): FakeAmenityDetailMapperBuilder = apply {
        this.mapAmenityDetail = StatefulMock.Fallback(exception)
    }

    fun build(): AmenityDetailMapper = object : AmenityDetailMapper {
        override fun mapAmenityDetail(
            property: Property,
            amenityType: String,
            amenityGroups: List<AmenityGroup>
        ): AmenityDetail? {
            // The builder's field is read on each call, so changing the builder after build still
            // changes what the built fake returns.
            return mapAmenityDetail.getUnbundled()
        }
    }
}
