/*
 * Builds one shared Moshi instance that converts the app's date, time, UUID, time-zone, decimal,
 * weekday and enum values to and from JSON. Adapter objects from the adapters package are
 * registered first, then every enum type is registered with a default constant. Plain enums go
 * through addEnum and parkingenum types through addNullableEnum. Callers use `delegate`, which
 * builds the configured Moshi on first access and reuses it afterwards.
 */
package com.soldevik.serialization

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.soldevik.enums.ApiErrorCode
import com.soldevik.enums.CheckInState
import com.soldevik.enums.CommentsType
import com.soldevik.enums.DetailType
import com.soldevik.enums.FeedbackStatus
import com.soldevik.enums.ManualExtensionState
import com.soldevik.enums.MoveOutState
import com.soldevik.enums.NPSStatus
import com.soldevik.enums.RatingStatus
import com.soldevik.enums.Role
import com.soldevik.enums.SocialNetwork
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.CoolingType
import com.soldevik.enums.amenity.HeatingType
import com.soldevik.enums.amenity.LaundryLocation
import com.soldevik.enums.amenity.LaundryType
import com.soldevik.enums.amenity.parking.ParkingAccessType
import com.soldevik.enums.amenity.parking.ParkingLevelType
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.enums.amenity.parking.ParkingSpotSize
import com.soldevik.enums.attachment.AttachmentType
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.enums.inbox.InboxNotificationBodyType
import com.soldevik.enums.inbox.InboxNotificationTitleType
import com.soldevik.enums.inbox.MultiSelectionType
import com.soldevik.enums.packageinformation.PackageInformationItemType
import com.soldevik.enums.paymentproviders.CreditCardBrand
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.enums.request.RequestType
import com.soldevik.enums.selfextension.ExtraFeeType
import com.soldevik.enums.selfextension.Installments
import com.soldevik.enums.selfextension.TaxType
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.enums.selfextension.UtilitiesBreakdownType
import com.soldevik.serialization.adapters.BigDecimalAdapter
import com.soldevik.serialization.adapters.DayOfWeekAdapter
import com.soldevik.serialization.adapters.LocalDateMoshiJsonAdapter
import com.soldevik.serialization.adapters.LocalDateTimeMoshiJsonAdapter
import com.soldevik.serialization.adapters.LocalTimeMoshiJsonAdapter
import com.soldevik.serialization.adapters.NullableEnumJsonAdapter
import com.soldevik.serialization.adapters.TimezoneMoshiJsonAdapter
import com.soldevik.serialization.adapters.UUIDMoshiJsonAdapter
import com.soldevik.serialization.adapters.ZonedDateTimeMoshiJsonAdapter

/**
 * Callers never touch the builder directly, so all registration has to happen in the chained
 * expression below before `delegate` is first read.
 */
object MoshiSerializer {

    /**
     * Each addEnum or addNullableEnum call names an enum type through one of its constants, and
     * that constant becomes the value decoded for names the adapter does not recognise. For
     * example, an unknown role string decodes to Role.USER, while an unknown check-in state
     * decodes to CheckInState.UNDEFINED.
     */
    private val builder: Moshi.Builder = Moshi.Builder()
        .add(LocalDateMoshiJsonAdapter)
        .add(LocalTimeMoshiJsonAdapter)
        .add(LocalDateTimeMoshiJsonAdapter)
        .add(ZonedDateTimeMoshiJsonAdapter)
        .add(UUIDMoshiJsonAdapter)
        .add(TimezoneMoshiJsonAdapter)
        .add(BigDecimalAdapter)
        .add(DayOfWeekAdapter)
        .addEnum(AmenityType.UNDEFINED)
        .addEnum(AttachmentType.UNKNOWN)
        .addEnum(CheckInState.UNDEFINED)
        .addEnum(CommentsType.UNDEFINED)
        .addEnum(DetailType.UNDEFINED)
        .addEnum(InboxItemStatus.UNDEFINED)
        .addEnum(InboxItemType.UNDEFINED)
        .addEnum(InboxNotificationTitleType.UNDEFINED)
        .addEnum(InboxNotificationBodyType.UNDEFINED)
        .addEnum(MultiSelectionType.UNDEFINED)
        .addEnum(RequestType.UNDEFINED)
        .addEnum(Role.USER)
        .addEnum(ManualExtensionState.UNDEFINED)
        .addEnum(FeedbackStatus.UNDEFINED)
        .addEnum(RatingStatus.UNDEFINED)
        .addEnum(NPSStatus.UNDEFINED)
        .addEnum(ApiErrorCode.UNDEFINED)
        .addEnum(InboxActionStatus.UNDEFINED)
        .addEnum(MoveOutState.UNDEFINED)
        .addEnum(SocialNetwork.UNDEFINED)
        .addEnum(AmenityType.UNDEFINED)
        .addEnum(ExtraFeeType.UNDEFINED)
        .addEnum(Installments.UNDEFINED)
        .addEnum(TaxType.UNDEFINED)
        .addEnum(UtilitiesBreakdownPaidBy.UNDEFINED)
        .addEnum(UtilitiesBreakdownType.UNDEFINED)
        .addEnum(PaymentProvider.UNDEFINED)
        .addEnum(PaymentMethodType.UNDEFINED)
        .addEnum(CreditCardBrand.UNDEFINED)
        .addEnum(LaundryType.UNDEFINED)
        .addEnum(LaundryLocation.UNDEFINED)
        .addEnum(HeatingType.UNDEFINED)
        .addEnum(CoolingType.UNDEFINED)
        .addEnum(PackageInformationItemType.UNDEFINED)
        .addNullableEnum(ParkingAccessType.UNDEFINED)
        .addNullableEnum(ParkingLevelType.UNDEFINED)
        .addNullableEnum(ParkingLocationType.UNDEFINED)
        .addNullableEnum(ParkingSpotSize.UNDEFINED)

    /**
     * Registers an adapter for exactly the enum's class that reads names through EnumJsonAdapter
     * and replaces unrecognised names with `defaultValue`. A JSON null is handed to that adapter
     * unchanged, unlike the nullable variant below.
     */
    private fun <T : Enum<T>> Moshi.Builder.addEnum(defaultValue: T): Moshi.Builder {
        return add(defaultValue.javaClass, EnumJsonAdapter.create(defaultValue.javaClass).withUnknownFallback(defaultValue))
    }

    /**
     * Same registration as addEnum, but through NullableEnumJsonAdapter. That adapter also decodes
     * a JSON null to `defaultValue`, so parking fields with a null value become UNDEFINED.
     */
    private fun <T : Enum<T>> Moshi.Builder.addNullableEnum(defaultValue: T): Moshi.Builder {
        return add(defaultValue.javaClass, NullableEnumJsonAdapter(defaultValue.javaClass, defaultValue))
    }

    /**
     * Built lazily on the first read and then cached for every later read. Adding registrations
     * after that first read would have no effect on the instance already returned.
     */
    val delegate: Moshi by lazy { builder.build() }
}
