/*
 * Room converter that stores InboxItemStatus as its value string and turns a stored string back
 * through InboxItemStatusMapper.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.TypeConverter
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemStatusMapper

internal class InboxItemStatusTypeConverter {

  @TypeConverter
  fun deSealInboxStatus(status: InboxItemStatus): String {
    return status.value
  }

  @TypeConverter
  fun sealInboxStatus(value: String?): InboxItemStatus {
    return InboxItemStatusMapper.fromValue(value)
  }

}
