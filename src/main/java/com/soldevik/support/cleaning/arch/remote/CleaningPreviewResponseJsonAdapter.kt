/*
 * Converts CleaningPreviewResponse to and from a JSON object using Moshi. Each field has a
 * sub-adapter that is fetched from moshi once, at construction. fromJson walks the object keys and
 * dispatches on the key's index in options. It rejects explicit nulls for non-null fields and,
 * once the object ends, checks that every required field was present. mask0 records whether
 * paymentMethodAmounts was read: if it was, the primary constructor is called; if not, a
 * constructor found by reflection lets Kotlin apply that parameter's default. toJson writes all
 * ten keys in a fixed order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import org.threeten.bp.LocalDate

public class CleaningPreviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningPreviewResponse>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 9 follow this
   * order; reordering the strings without the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frequency", "days", "services",
      "period", "instances", "excludedInstances", "instanceAmount", "totalAmount", "currency",
      "paymentMethodAmounts")

  /**
   * Declared with a nullable type, so an explicit JSON null for frequency is kept as null rather
   * than rejected; it is the only field read without a null check, and its absence is not an error
   * either.
   */
  private val nullableCleaningPreviewPeriodicalFrequencyResponseAdapter:
      JsonAdapter<CleaningPreviewPeriodicalFrequencyResponse?> =
      moshi.adapter(CleaningPreviewPeriodicalFrequencyResponse::class.java, emptySet(), "frequency")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "days")

  private val listOfCleaningServicesResponseAdapter:
      JsonAdapter<List<CleaningServicesResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CleaningServicesResponse::class.java), emptySet(), "services")

  private val cleaningPreviewPeriodResponseAdapter: JsonAdapter<CleaningPreviewPeriodResponse> =
      moshi.adapter(CleaningPreviewPeriodResponse::class.java, emptySet(), "period")

  /**
   * Shared by instances and excludedInstances, since both are lists of LocalDate; how each date
   * string is parsed depends on the LocalDate adapter registered in moshi.
   */
  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java),
      emptySet(), "instances")

  /**
   * Shared by instanceAmount and totalAmount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "instanceAmount")

  private val cleaningCurrencyResponseAdapter: JsonAdapter<CleaningCurrencyResponse> =
      moshi.adapter(CleaningCurrencyResponse::class.java, emptySet(), "currency")

  private val listOfPaymentMethodAmountResponseAdapter:
      JsonAdapter<List<PaymentMethodAmountResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentMethodAmountResponse::class.java), emptySet(), "paymentMethodAmounts")

  /**
   * 45 is the exact length of the result: 21 characters of prefix, 23 of class name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CleaningPreviewResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CleaningPreviewResponse {
    // Every result starts as null so that absence can be detected after the loop; mask0 starts at
    // -1, all bits set, and only bit 9 (0x200) is ever cleared, for paymentMethodAmounts, the
    // tenth constructor parameter.
    var localObjectResult0: CleaningPreviewPeriodicalFrequencyResponse? = null
    var mask0 = -1

    var localObjectResult1: List<String>? = null
    var localObjectResult2: List<CleaningServicesResponse>? = null
    var localObjectResult3: CleaningPreviewPeriodResponse? = null
    var localObjectResult4: List<LocalDate>? = null
    var localObjectResult5: List<LocalDate>? = null
    var localObjectResult6: BigDecimal? = null
    var localObjectResult7: BigDecimal? = null
    var localObjectResult8: CleaningCurrencyResponse? = null
    var localObjectResult9: List<PaymentMethodAmountResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // frequency
          localObjectResult0 = nullableCleaningPreviewPeriodicalFrequencyResponseAdapter.fromJson(reader)
        }

        // An explicit null for this non-null field fails at once with unexpectedNull; branches 2
        // to 9 apply the same rule to their fields.
        1 -> {
          // days
          localObjectResult1 = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
              "days", reader)
        }

        2 -> {
          // services
          localObjectResult2 = listOfCleaningServicesResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("services", "services", reader)
        }

        3 -> {
          // period
          localObjectResult3 = cleaningPreviewPeriodResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("period", "period", reader)
        }

        4 -> {
          // instances
          localObjectResult4 = listOfLocalDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instances",
              "instances", reader)
        }

        5 -> {
          // excludedInstances
          localObjectResult5 = listOfLocalDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excludedInstances",
              "excludedInstances", reader)
        }

        6 -> {
          // instanceAmount
          localObjectResult6 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instanceAmount",
              "instanceAmount", reader)
        }

        7 -> {
          // totalAmount
          localObjectResult7 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
              "totalAmount", reader)
        }

        8 -> {
          // currency
          localObjectResult8 = cleaningCurrencyResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currency", "currency", reader)
        }

        9 -> {
          // paymentMethodAmounts
          localObjectResult9 = listOfPaymentMethodAmountResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodAmounts",
              "paymentMethodAmounts", reader)
          // Clearing bit 9 marks paymentMethodAmounts as present: -1 and 0xfffffdff gives
          // 0xfffffdff, which is -513.
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Required fields are checked only after the whole object has been consumed, so an absent key
    // is reported through missingProperty rather than partway through the read.
    reader.endObject()
    // Equal only when paymentMethodAmounts was read, so every parameter has a value and the
    // primary constructor is called directly; the cast on paymentMethodAmounts never meets null,
    // because its bit is cleared only after a non-null read.
    if (mask0 == 0xfffffdff.toInt()) {
      return CleaningPreviewResponse(
          frequency = localObjectResult0,
          days = localObjectResult1 ?: throw Util.missingProperty("days", "days", reader),
          services = localObjectResult2 ?: throw Util.missingProperty("services",
              "services", reader),
          period = localObjectResult3 ?: throw Util.missingProperty("period", "period", reader),
          instances = localObjectResult4 ?: throw Util.missingProperty("instances",
              "instances", reader),
          excludedInstances = localObjectResult5 ?: throw Util.missingProperty("excludedInstances",
              "excludedInstances", reader),
          instanceAmount = localObjectResult6 ?: throw Util.missingProperty("instanceAmount",
              "instanceAmount", reader),
          totalAmount = localObjectResult7 ?: throw Util.missingProperty("totalAmount",
              "totalAmount", reader),
          currency = localObjectResult8 ?: throw Util.missingProperty("currency", "currency", reader),
          paymentMethodAmounts = localObjectResult9 as List<PaymentMethodAmountResponse>
      )
    } else {
      // When paymentMethodAmounts is absent, the constructor taking the ten fields plus an Int
      // mask and a marker is used so that Kotlin supplies that parameter's default; it is looked
      // up by reflection on first need and cached in constructorRef, and concurrent first calls
      // may each look it up and store the same constructor.
      val localConstructor: Constructor<CleaningPreviewResponse> = this.constructorRef ?:
          CleaningPreviewResponse::class.java.getDeclaredConstructor(CleaningPreviewPeriodicalFrequencyResponse::class.java,
          List::class.java, List::class.java, CleaningPreviewPeriodResponse::class.java, List::class.java,
          List::class.java, BigDecimal::class.java, BigDecimal::class.java,
          CleaningCurrencyResponse::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes localObjectResult9 as null with mask0 still -1, and null for the marker argument;
      // missing required fields still throw missingProperty before the constructor runs.
      return localConstructor.newInstance(
          localObjectResult0,
          localObjectResult1 ?: throw Util.missingProperty("days", "days", reader),
          localObjectResult2 ?: throw Util.missingProperty("services", "services", reader),
          localObjectResult3 ?: throw Util.missingProperty("period", "period", reader),
          localObjectResult4 ?: throw Util.missingProperty("instances", "instances", reader),
          localObjectResult5 ?: throw Util.missingProperty("excludedInstances", "excludedInstances", reader),
          localObjectResult6 ?: throw Util.missingProperty("instanceAmount", "instanceAmount", reader),
          localObjectResult7 ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
          localObjectResult8 ?: throw Util.missingProperty("currency", "currency", reader),
          localObjectResult9,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all ten keys in the declared order, frequency included even when it is null, using the
   * same sub-adapters as fromJson; a null value_ is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CleaningPreviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("frequency")
    nullableCleaningPreviewPeriodicalFrequencyResponseAdapter.toJson(writer, value_.frequency)

    writer.name("days")
    listOfStringAdapter.toJson(writer, value_.days)

    writer.name("services")
    listOfCleaningServicesResponseAdapter.toJson(writer, value_.services)

    writer.name("period")
    cleaningPreviewPeriodResponseAdapter.toJson(writer, value_.period)

    writer.name("instances")
    listOfLocalDateAdapter.toJson(writer, value_.instances)

    writer.name("excludedInstances")
    listOfLocalDateAdapter.toJson(writer, value_.excludedInstances)

    writer.name("instanceAmount")
    bigDecimalAdapter.toJson(writer, value_.instanceAmount)

    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)

    writer.name("currency")
    cleaningCurrencyResponseAdapter.toJson(writer, value_.currency)

    writer.name("paymentMethodAmounts")
    listOfPaymentMethodAmountResponseAdapter.toJson(writer, value_.paymentMethodAmounts)

    writer.endObject()
  }

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads reading it in
   * fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<CleaningPreviewResponse>? = null
}
