/*
 * Room converter that stores WorkingHoursTuple as JSON text via MoshiSerializer's adapter and
 * reads it back with deserialize; a null read makes CXAgent queries throw.
 */
package com.soldevik.guestapp.database.cxagent

import androidx.room.TypeConverter
import com.soldevik.serialization.MoshiSerializer
import com.soldevik.serialization.ext.deserialize

class WorkingHoursTypeConverter {
  
  @TypeConverter
  fun sealWorkingHours(workingHours: WorkingHoursTuple): String {
    return MoshiSerializer.delegate.adapter(WorkingHoursTuple::class.java).toJson(workingHours)
  }
  
  @TypeConverter
  fun deSealWorkingHours(value: String): WorkingHoursTuple? {
    return value.deserialize(WorkingHoursTuple::class)
  }
}
