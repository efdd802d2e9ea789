/*
 * Converts MoveInResponse to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per field type from the given Moshi. fromJson reads the object's keys in any order into
 * local nullable slots and builds the response only after the closing brace. toJson writes all
 * seven keys in a fixed order. assignedUser is the only field that may be absent or null; every
 * other field must be present and non-null.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CheckInState
import org.threeten.bp.ZonedDateTime

class MoveInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoveInResponse>() {
  /**
   * The position of each name in this list is the number selectName returns in fromJson, so 0 is
   * reservationId and 6 is selectedArrangement; reordering the names without changing the when
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId",
      "minDate",
      "maxDate",
      "selectedDateRange",
      "state",
      "assignedUser",
      "selectedArrangement")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * The same ZonedDateTime delegate decodes and encodes both minDate and maxDate.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "minDate")

  private val selectedDateRangeAdapter: JsonAdapter<SelectedDateRange> =
      moshi.adapter(SelectedDateRange::class.java, emptySet(), "selectedDateRange")

  private val checkInStateAdapter: JsonAdapter<CheckInState> = moshi.adapter(CheckInState::class.java,
      emptySet(), "state")

  /**
   * The lookup is the same as for the required fields; assignedUser is optional only because
   * fromJson does not reject a null result from this delegate.
   */
  private val nullableAssignedUserResponseAdapter: JsonAdapter<AssignedUserResponse> =
      moshi.adapter(AssignedUserResponse::class.java, emptySet(), "assignedUser")

  private val arrangementResponseAdapter: JsonAdapter<ArrangementResponse> =
      moshi.adapter(ArrangementResponse::class.java, emptySet(), "selectedArrangement")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MoveInResponse").append(')') }

  /**
   * Each slot starts as null, so a null after the loop means the key never arrived; if a key
   * appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): MoveInResponse {
    var reservationId: String? = null
    var minDate: ZonedDateTime? = null
    var maxDate: ZonedDateTime? = null
    var selectedDateRange: SelectedDateRange? = null
    var state: CheckInState? = null
    var assignedUser: AssignedUserResponse? = null
    var selectedArrangement: ArrangementResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, which is a
        // different error from the missingProperty raised after the loop when the key is absent.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservationId", reader)
        1 -> minDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDate",
            "minDate", reader)
        2 -> maxDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDate",
            "maxDate", reader)
        3 -> selectedDateRange = selectedDateRangeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedDateRange", "selectedDateRange", reader)
        4 -> state = checkInStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        // There is no null check here, so an explicit null and a missing key both leave
        // assignedUser null.
        5 -> assignedUser = nullableAssignedUserResponseAdapter.fromJson(reader)
        6 -> selectedArrangement = arrangementResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedArrangement", "selectedArrangement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after endObject, in constructor order, so a payload missing
    // both reservationId and state reports reservationId.
    reader.endObject()
    return MoveInResponse(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        minDate = minDate ?: throw Util.missingProperty("minDate", "minDate", reader),
        maxDate = maxDate ?: throw Util.missingProperty("maxDate", "maxDate", reader),
        selectedDateRange = selectedDateRange ?: throw Util.missingProperty("selectedDateRange",
            "selectedDateRange", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        assignedUser = assignedUser,
        selectedArrangement = selectedArrangement ?: throw Util.missingProperty("selectedArrangement",
            "selectedArrangement", reader)
    )
  }

  /**
   * Keys are emitted in the same order as options, and assignedUser is handed to its delegate even
   * when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: MoveInResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("minDate")
    zonedDateTimeAdapter.toJson(writer, value_.minDate)
    writer.name("maxDate")
    zonedDateTimeAdapter.toJson(writer, value_.maxDate)
    writer.name("selectedDateRange")
    selectedDateRangeAdapter.toJson(writer, value_.selectedDateRange)
    writer.name("state")
    checkInStateAdapter.toJson(writer, value_.state)
    writer.name("assignedUser")
    nullableAssignedUserResponseAdapter.toJson(writer, value_.assignedUser)
    writer.name("selectedArrangement")
    arrangementResponseAdapter.toJson(writer, value_.selectedArrangement)
    writer.endObject()
  }
}
