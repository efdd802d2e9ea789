/*
 * Room converter that stores InboxActionStatus as its value string and turns a stored string back
 * through InboxActionStatusMapper.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.TypeConverter
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxActionStatusMapper

internal class InboxActionStatusTypeConverter {

  @TypeConverter
  fun deSealInboxActionStatus(status: InboxActionStatus): String {
    return status.value
  }

  @TypeConverter
  fun sealInboxActionStatus(value: String?): InboxActionStatus {
    return InboxActionStatusMapper.fromValue(value)
  }

}
