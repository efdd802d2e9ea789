/*
 * Converts CleaningTasksResponse to and from JSON through Moshi. The tasks list and the tickets
 * map are each handed to an adapter Moshi builds for the full parameterized type, so element
 * parsing and its errors happen inside those adapters. fromJson gathers both fields as nullable
 * locals and creates the object only after endObject. It fails on a field that is missing or
 * explicitly null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse

internal class CleaningTasksResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningTasksResponse>() {
  /**
   * The positions give the indices that fromJson matches: tasks is 0 and tickets is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tasks", "tickets")

  private val listOfSupportCaseTasksResponseAdapter: JsonAdapter<List<SupportCaseTasksResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SupportCaseTasksResponse::class.java),
      emptySet(), "tasks")

  /**
   * The adapter is built for Map<String, List<CleaningFollowUpTicketResponse>>. Each JSON object
   * key becomes a map key that holds an array of tickets.
   */
  private val mapOfStringListOfCleaningFollowUpTicketResponseAdapter:
      JsonAdapter<Map<String, List<CleaningFollowUpTicketResponse>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java,
          CleaningFollowUpTicketResponse::class.java)), emptySet(), "tickets")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CleaningTasksResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CleaningTasksResponse {
    var tasks: List<SupportCaseTasksResponse>? = null
    var tickets: Map<String, List<CleaningFollowUpTicketResponse>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "tasks": null throws here, while an empty array is accepted as an empty
        // list.
        0 -> tasks = listOfSupportCaseTasksResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tasks", "tasks", reader)
        1 -> tickets = mapOfStringListOfCleaningFollowUpTicketResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tickets", "tickets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value keeps the reader aligned, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"tasks":[]} reaches this point with tickets still null and throws
    // missingProperty for tickets.
    return CleaningTasksResponse(
        tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
        tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningTasksResponse?) {
    // Writing null is rejected because the adapter always writes both fields inside an object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    listOfSupportCaseTasksResponseAdapter.toJson(writer, value_.tasks)
    writer.name("tickets")
    mapOfStringListOfCleaningFollowUpTicketResponseAdapter.toJson(writer, value_.tickets)
    writer.endObject()
  }
}
