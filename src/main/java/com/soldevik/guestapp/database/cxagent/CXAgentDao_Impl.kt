package com.soldevik.guestapp.database.cxagent

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CXAgentDao_Impl(
  __db: RoomDatabase,
) : CXAgentDao {
  private val __db: RoomDatabase

  private val __workingHoursTypeConverter: WorkingHoursTypeConverter = WorkingHoursTypeConverter()

  private val __insertAdapterOfCXAgentTuple: EntityInsertAdapter<CXAgentTuple>

  init {
    this.__db = __db
    this.__insertAdapterOfCXAgentTuple = object : EntityInsertAdapter<CXAgentTuple>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CXAgent` (`reservationId`,`name`,`phone`,`photoUrl`,`workingHours`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CXAgentTuple) {
        statement.bindText(1, entity.reservationId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.phone)
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhotoUrl)
        }
        val _tmp: String? = __workingHoursTypeConverter.sealWorkingHours(entity.workingHours)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }
    }
  }

  public override fun insert(agent: CXAgentTuple): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCXAgentTuple.insert(_connection, agent)
  }

  public override fun observeCXAgent(reservationId: String): Flow<CXAgentTuple?> {
    val _sql: String = "SELECT * FROM CXAgent WHERE reservationId = ?"
    return createFlow(__db, false, arrayOf("CXAgent")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfWorkingHours: Int = getColumnIndexOrThrow(_stmt, "workingHours")
        val _result: CXAgentTuple?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpWorkingHours: WorkingHoursTuple?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWorkingHours)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWorkingHours)
          }
          val _tmp_1: WorkingHoursTuple? = if (_tmp != null) {
            __workingHoursTypeConverter.deSealWorkingHours(_tmp)
          } else {
            null
          }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.soldevik.guestapp.database.cxagent.WorkingHoursTuple', but it was NULL.")
          } else {
            _tmpWorkingHours = _tmp_1
          }
          _result = CXAgentTuple(_tmpReservationId, _tmpName, _tmpPhone, _tmpPhotoUrl, _tmpWorkingHours)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCXAgent(reservationId: String): CXAgentTuple? {
    val _sql: String = "SELECT * FROM CXAgent WHERE reservationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoUrl")
        val _columnIndexOfWorkingHours: Int = getColumnIndexOrThrow(_stmt, "workingHours")
        val _result: CXAgentTuple?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpWorkingHours: WorkingHoursTuple?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWorkingHours)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWorkingHours)
          }
          val _tmp_1: WorkingHoursTuple? = if (_tmp != null) {
            __workingHoursTypeConverter.deSealWorkingHours(_tmp)
          } else {
            null
          }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.soldevik.guestapp.database.cxagent.WorkingHoursTuple', but it was NULL.")
          } else {
            _tmpWorkingHours = _tmp_1
          }
          _result = CXAgentTuple(_tmpReservationId, _tmpName, _tmpPhone, _tmpPhotoUrl, _tmpWorkingHours)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
