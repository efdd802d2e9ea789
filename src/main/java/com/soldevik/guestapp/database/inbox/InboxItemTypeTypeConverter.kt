/*
 * Room converter that stores InboxItemType as its value string and turns a stored string back
 * through InboxItemTypeMapper.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.TypeConverter
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.enums.inbox.InboxItemTypeMapper

internal class InboxItemTypeTypeConverter {

  @TypeConverter
  fun deSealInboxItemType(type: InboxItemType): String {
    return type.value
  }

  @TypeConverter
  fun sealInboxItemType(value: String?): InboxItemType {
    return InboxItemTypeMapper.fromValue(value)
  }

}
