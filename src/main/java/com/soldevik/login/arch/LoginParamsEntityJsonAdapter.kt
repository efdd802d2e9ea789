/*
 * Converts a LoginParamsEntity to and from a JSON object with the keys email, password, token,
 * method and propertyCode, using Moshi. Reading matches each key by its position in a fixed
 * options list and keeps each value in a local variable. The entity is built only after the object
 * closes, and reading fails if any required field is absent. Writing emits all five keys in a
 * fixed order. The String, LoginMethod and nullable String delegate adapters are obtained once
 * from the Moshi instance at construction.
 */
package com.soldevik.login.arch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginParamsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginParamsEntity>() {

  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * them silently swaps fields unless the when-branches change too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email",
      "password",
      "token",
      "method",
      "propertyCode"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val loginMethodAdapter: JsonAdapter<LoginMethod> = moshi.adapter(LoginMethod::class.java,
      emptySet(), "method")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "propertyCode")

  override fun toString(): String = "GeneratedJsonAdapter(LoginParamsEntity)"

  override fun fromJson(reader: JsonReader): LoginParamsEntity {
    var email: String? = null
    var password: String? = null
    var token: String? = null
    var method: LoginMethod? = null
    var propertyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key or -1 for any other key; if a key appears twice,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null here comes back as null from the adapter and is rejected with
        // unexpectedNull, and the same holds for password, token and method.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        3 -> method = loginMethodAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("method", "method", reader)
        // propertyCode is the only field that accepts a JSON null, which leaves it null without an
        // error.
        4 -> propertyCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject; a required key that never appeared raises missingProperty, while an
    // absent propertyCode simply stays null.
    return LoginParamsEntity(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        propertyCode = propertyCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginParamsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, and propertyCode goes through the nullable adapter so
    // that a null value reaches the writer instead of failing.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("method")
    loginMethodAdapter.toJson(writer, value_.method)
    writer.name("propertyCode")
    nullableStringAdapter.toJson(writer, value_.propertyCode)
    writer.endObject()
  }
}
