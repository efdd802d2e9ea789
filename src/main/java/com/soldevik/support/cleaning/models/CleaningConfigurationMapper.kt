/*
 * Converts cleaning configuration from network responses into domain models, from domain models
 * into database entities, and from those entities back into domain models. Each public method
 * walks the tree from the top and hands each nested part to a private overload chosen by parameter
 * type. Raw type strings become enums through the *Mapper.fromValue objects and go back to strings
 * through .value. Cleaning days are a list in the response and the domain model but a single
 * comma-joined string in the entity, so saving and loading both rely on the separator field. No
 * other state is held.
 */
package com.soldevik.support.cleaning.models

import com.soldevik.guestapp.database.cleaning.AdHocConfigurationEntity
import com.soldevik.guestapp.database.cleaning.CleaningConfigurationDetailsEntity
import com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity
import com.soldevik.guestapp.database.cleaning.CleaningCurrencyEntity
import com.soldevik.guestapp.database.cleaning.CleaningPriceEntity
import com.soldevik.guestapp.database.cleaning.CleaningServiceEntity
import com.soldevik.guestapp.database.cleaning.CleaningTimeFrameEntity
import com.soldevik.guestapp.database.cleaning.PeriodicalConfigurationEntity
import com.soldevik.guestapp.database.cleaning.PeriodicalFrequencyEntity
import com.soldevik.support.cleaning.arch.remote.AdHocConfigurationResponse
import com.soldevik.support.cleaning.arch.remote.CleaningConfigurationDetailsResponse
import com.soldevik.support.cleaning.arch.remote.CleaningConfigurationResponse
import com.soldevik.support.cleaning.arch.remote.CleaningCurrencyResponse
import com.soldevik.support.cleaning.arch.remote.CleaningPriceResponse
import com.soldevik.support.cleaning.arch.remote.CleaningServicesResponse
import com.soldevik.support.cleaning.arch.remote.CleaningTimeFrameResponse
import com.soldevik.support.cleaning.arch.remote.PeriodicalConfigurationResponse
import com.soldevik.support.cleaning.arch.remote.PeriodicalFrequencyResponse

class CleaningConfigurationMapper {

    /**
     * Used both to join days when saving and to split them when loading; changing it means strings
     * already stored with the old value no longer split into the same days.
     */
    private val cleaningDaysSeparator = ","

    /**
     * A null configuration passes through as null while enabled is still copied; otherwise every
     * nested part is mapped by its response overload.
     */
    fun toCleaningConfiguration(cleaningConfigurationResponse: CleaningConfigurationResponse): CleaningConfiguration {
        return with(cleaningConfigurationResponse) {
            CleaningConfiguration(
                enabled = enabled,
                configuration = configuration?.let {
                    CleaningConfigurationDetails(
                        services = it.services.map { service -> toCleaningService(service) },
                        currency = toCurrency(it.currency),
                        cleaningDays = it.days.map { day -> DayMapper.fromValue(day) },
                        adHoc = toAdHocConfiguration(it.adHoc),
                        periodical = toPeriodicalConfiguration(it.periodical),
                        excludedDates = it.excludedDates,
                        timeFrame = toCleaningTimeFrame(it.timeFrame)
                    )
                }
            )
        }
    }

    /**
     * rawType keeps the server's original type string next to whatever
     * CleaningServiceTypeMapper.fromValue returns for it, and both are later written to the
     * entity.
     */
    private fun toCleaningService(cleaningService: CleaningServicesResponse): CleaningService {
        return with(cleaningService) {
            CleaningService(
                type = CleaningServiceTypeMapper.fromValue(type),
                title = title,
                price = toCleaningPrice(price),
                rawType = type
            )
        }
    }

    /**
     * Only the pricing type string is converted, through PricingTypeMapper; amount is copied as
     * is.
     */
    private fun toCleaningPrice(cleaningPrice: CleaningPriceResponse): CleaningPrice {
        with(cleaningPrice) {
            return CleaningPrice(
                amount = amount,
                type = PricingTypeMapper.fromValue(type)
            )
        }
    }

    private fun toCurrency(currency: CleaningCurrencyResponse): CleaningCurrency {
        with(currency) {
            return CleaningCurrency(
                symbol = symbol,
                code = code
            )
        }
    }

    /**
     * Offsets are copied field for field with no unit conversion between hours and days.
     */
    private fun toAdHocConfiguration(adHoc: AdHocConfigurationResponse): AdHocConfiguration {
        return with(adHoc) {
            AdHocConfiguration(
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * Each frequency is mapped on its own, so an empty list stays empty; the three offsets are
     * copied unchanged.
     */
    private fun toPeriodicalConfiguration(periodicalConfiguration: PeriodicalConfigurationResponse): PeriodicalConfiguration {
        return with(periodicalConfiguration) {
            PeriodicalConfiguration(
                frequencies = frequencies.map { toPeriodicalFrequency(it) },
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * The frequency type string is turned into an enum by PeriodicalFrequencyTypeMapper, and
     * maxOccurrences is copied.
     */
    private fun toPeriodicalFrequency(periodicalFrequency: PeriodicalFrequencyResponse): PeriodicalFrequency {
        return with(periodicalFrequency) {
            PeriodicalFrequency(
                type = PeriodicalFrequencyTypeMapper.fromValue(type),
                maxOccurrences = maxOccurrences
            )
        }
    }

    /**
     * from and to are passed by position, so swapping the CleaningTimeFrame constructor parameters
     * would silently swap the bounds.
     */
    private fun toCleaningTimeFrame(cleaningTimeFrame: CleaningTimeFrameResponse): CleaningTimeFrame {
        return with(cleaningTimeFrame) {
            CleaningTimeFrame(from, to)
        }
    }

    /**
     * reservationId comes from the caller and is the only stored field absent from the domain
     * model; a null configuration is stored as null.
     */
    fun toCleaningConfigurationEntity(
        reservationId: String,
        cleaningConfiguration: CleaningConfiguration
    ): CleaningConfigurationEntity {
        return with(cleaningConfiguration) {
            CleaningConfigurationEntity(
                reservationId = reservationId,
                enabled = enabled,
                configuration = configuration?.let {
                    CleaningConfigurationDetailsEntity(
                        services = it.services.map { cleaningService -> toCleaningServicesEntity(cleaningService) },
                        currency = toCleaningCurrencyEntity(it.currency),
                        cleaningDays = toCleaningDays(it.cleaningDays),
                        adHoc = toAdHocConfigurationEntity(it.adHoc),
                        periodical = toPeriodicalConfigurationEntity(it.periodical),
                        excludedDates = it.excludedDates,
                        timeFrame = toCleaningTimeFrameEntity(it.timeFrame)
                    )
                }
            )
        }
    }

    /**
     * type and price type are stored as their enum .value strings, and rawType is stored
     * alongside; on reading, the enum is rebuilt from the stored .value, not from rawType.
     */
    private fun toCleaningServicesEntity(cleaningService: CleaningService): CleaningServiceEntity {
        return with(cleaningService) {
            CleaningServiceEntity(
                type = type.value,
                title = title,
                price = CleaningPriceEntity(price.amount, price.type.value),
                rawType = rawType
            )
        }
    }

    private fun toCleaningCurrencyEntity(currency: CleaningCurrency): CleaningCurrencyEntity {
        return with(currency) {
            CleaningCurrencyEntity(
                symbol = symbol,
                code = code
            )
        }
    }

    /**
     * Each Day is written by its toString output, for example three days give "a,b,c"; an empty
     * list gives an empty string, which the String overload turns back into an empty list.
     */
    private fun toCleaningDays(days: List<Day>): String {
        return days.joinToString(separator = cleaningDaysSeparator)
    }

    private fun toCleaningTimeFrameEntity(timeFrame: CleaningTimeFrame): CleaningTimeFrameEntity {
        return with(timeFrame) {
            // Same positional order as the response path: from first, then to.
            CleaningTimeFrameEntity(from, to)
        }
    }

    private fun toAdHocConfigurationEntity(adHoc: AdHocConfiguration): AdHocConfigurationEntity {
        return with(adHoc) {
            AdHocConfigurationEntity(
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * Frequencies are flattened inline, storing each type as its .value string with maxOccurrences
     * unchanged.
     */
    private fun toPeriodicalConfigurationEntity(periodicalConfiguration: PeriodicalConfiguration): PeriodicalConfigurationEntity {
        return with(periodicalConfiguration) {
            PeriodicalConfigurationEntity(
                frequencies = frequencies.map {
                    PeriodicalFrequencyEntity(type = it.type.value, maxOccurrences = it.maxOccurrences)
                },
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * Mirrors the response path, except that cleaningDays is parsed from the stored string and
     * service enums are rebuilt from stored values.
     */
    fun toCleaningConfiguration(cleaningConfigurationEntity: CleaningConfigurationEntity): CleaningConfiguration {
        return with(cleaningConfigurationEntity) {
            CleaningConfiguration(
                enabled = enabled,
                configuration = configuration?.let {
                    CleaningConfigurationDetails(
                        services = it.services.map { service -> toCleaningService(service) },
                        currency = toCurrency(it.currency),
                        cleaningDays = toCleaningDays(it.cleaningDays),
                        adHoc = toAdHocConfiguration(it.adHoc),
                        periodical = toPeriodicalConfiguration(it.periodical),
                        excludedDates = it.excludedDates,
                        timeFrame = toCleaningTimeFrame(it.timeFrame)
                    )
                }
            )
        }
    }

    /**
     * Unlike the response overload, rawType is taken from the stored column and type from the
     * stored enum value, so the two can differ if the enum mapping changed.
     */
    private fun toCleaningService(cleaningService: CleaningServiceEntity): CleaningService {
        return with(cleaningService) {
            CleaningService(
                type = CleaningServiceTypeMapper.fromValue(type),
                title = title,
                price = CleaningPrice(
                    amount = price.amount,
                    type = PricingTypeMapper.fromValue(price.type)
                ),
                rawType = rawType
            )
        }
    }

    /**
     * An empty stored string is an empty day list; splitting it would give one empty element.
     */
    private fun toCleaningDays(days: String): List<Day> {
        // A stored "x,y" splits into two parts, each passed to DayMapper.fromValue; parts are not
        // trimmed, which works because joinToString adds no spaces.
        return if (days.isEmpty()) emptyList() else days.split(cleaningDaysSeparator).map { DayMapper.fromValue(it) }
    }

    private fun toCurrency(currency: CleaningCurrencyEntity): CleaningCurrency {
        return with(currency) {
            CleaningCurrency(
                symbol = symbol,
                code = code
            )
        }
    }

    private fun toAdHocConfiguration(adHoc: AdHocConfigurationEntity): AdHocConfiguration {
        return with(adHoc) {
            AdHocConfiguration(
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * Frequencies are rebuilt inline, converting each stored type string through
     * PeriodicalFrequencyTypeMapper.
     */
    private fun toPeriodicalConfiguration(periodicalConfiguration: PeriodicalConfigurationEntity): PeriodicalConfiguration {
        return with(periodicalConfiguration) {
            PeriodicalConfiguration(
                frequencies = frequencies.map {
                    PeriodicalFrequency(
                        type = PeriodicalFrequencyTypeMapper.fromValue(it.type),
                        maxOccurrences = it.maxOccurrences
                    )
                },
                startHoursOffset = startHoursOffset,
                endDaysOffset = endDaysOffset,
                cancelHoursOffset = cancelHoursOffset
            )
        }
    }

    /**
     * Bounds are passed by position, matching how toCleaningTimeFrameEntity stored them.
     */
    private fun toCleaningTimeFrame(cleaningTimeFrame: CleaningTimeFrameEntity): CleaningTimeFrame {
        return with(cleaningTimeFrame) {
            CleaningTimeFrame(from, to)
        }
    }
}
