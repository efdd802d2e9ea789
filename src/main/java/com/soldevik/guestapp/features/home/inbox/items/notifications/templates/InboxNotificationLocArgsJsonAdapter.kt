/*
 * Converts InboxNotificationLocArgs to and from a JSON object with nine nullable fields. Eight of
 * the fields are read and written as strings, and "date" is read and written as a ZonedDateTime,
 * using adapters taken from the supplied Moshi. While reading, a bitmask records which keys
 * appeared. If all nine keys are present, the primary constructor is called directly. Otherwise a
 * reflective constructor that takes the mask is looked up once, cached and used. Writing always
 * emits all nine keys in a fixed order, including null values.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

@Suppress("unused")
class InboxNotificationLocArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxNotificationLocArgs>() {
    /**
     * The indexes 0 to 8 of these names match the branches in fromJson and the bit positions in
     * mask0. The JSON key "taskType" fills the property taskTypeTitle, not a property named
     * taskType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taskType",
            "taskTypeEnum",
            "name",
            "propertyName",
            "date",
            "timezone",
            "moveOutInstructionsSentIn",
            "amount",
            "months")

    /**
     * One adapter instance is shared by all eight string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "taskTypeTitle")

    /**
     * Building this adapter fails when the Moshi has no adapter for ZonedDateTime, so such an
     * adapter must be registered before this class is constructed.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<InboxNotificationLocArgs>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InboxNotificationLocArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): InboxNotificationLocArgs {
        // Every bit starts set, and reading a key clears its bit, so a cleared bit means the value
        // was supplied. For example, an object with only "name" and "date" clears 0x4 and 0x10,
        // leaving 0xffffffeb.
        var mask0 = -1
        var taskTypeTitle: String? = null
        var taskTypeEnum: String? = null
        var name: String? = null
        var propertyName: String? = null
        var date: ZonedDateTime? = null
        var timezone: String? = null
        var moveOutInstructionsSentIn: String? = null
        var amount: String? = null
        var months: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra payload fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit. A repeated
                    // key overwrites the earlier value.
                    taskTypeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    taskTypeEnum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    propertyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    moveOutInstructionsSentIn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    months = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with all nine low bits cleared, meaning every key appeared and no
        // parameter needs a default.
        if (mask0 == 0xfffffe00.toInt()) {
            return InboxNotificationLocArgs(
                taskTypeTitle = taskTypeTitle,
                taskTypeEnum = taskTypeEnum,
                name = name,
                propertyName = propertyName,
                date = date,
                timezone = timezone,
                moveOutInstructionsSentIn = moveOutInstructionsSentIn,
                amount = amount,
                months = months
            )
        } else {
            // This constructor takes the nine fields plus an Int mask and a marker. For a Kotlin
            // class with default parameter values, each set bit in the mask selects the default
            // for that parameter.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<InboxNotificationLocArgs>
                    = this.constructorRef ?: InboxNotificationLocArgs::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, ZonedDateTime::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 is passed as is. If "months" is absent, bit 0x100 stays set and months takes
            // the class's default instead of the null held in the local variable.
            return localConstructor.newInstance(
                taskTypeTitle,
                taskTypeEnum,
                name,
                propertyName,
                date,
                timezone,
                moveOutInstructionsSentIn,
                amount,
                months,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InboxNotificationLocArgs?) {
        if (value_ == null) {
            // Only a null object is rejected; null fields inside it are written as JSON nulls by
            // the string and date adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This writes "taskType" to mirror option index 0, so a value written here is read back
        // into taskTypeTitle.
        writer.name("taskType")
        nullableStringAdapter.toJson(writer, value_.taskTypeTitle)
        writer.name("taskTypeEnum")
        nullableStringAdapter.toJson(writer, value_.taskTypeEnum)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("propertyName")
        nullableStringAdapter.toJson(writer, value_.propertyName)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("moveOutInstructionsSentIn")
        nullableStringAdapter.toJson(writer, value_.moveOutInstructionsSentIn)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("months")
        nullableStringAdapter.toJson(writer, value_.months)
        writer.endObject()
    }
}
