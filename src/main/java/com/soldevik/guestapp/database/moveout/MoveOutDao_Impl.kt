package com.soldevik.guestapp.database.moveout

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.enums.MoveOutState
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.ZonedDateTime

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "warnings"])
class MoveOutDao_Impl(
  __db: RoomDatabase,
) : MoveOutDao {
  private val __db: RoomDatabase

  private val __moveOutStateConverter: MoveOutStateConverter = MoveOutStateConverter()

  private val __insertAdapterOfMoveOutEntity: EntityInsertAdapter<MoveOutEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMoveOutEntity = object : EntityInsertAdapter<MoveOutEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MoveOut` (`reservationId`,`inboxItemId`,`checkoutDate`,`state`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MoveOutEntity) {
        statement.bindText(1, entity.reservationId)
        val _tmpInboxItemId: Int? = entity.inboxItemId
        if (_tmpInboxItemId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpInboxItemId.toLong())
        }
        val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.checkoutDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpState: String = __moveOutStateConverter.serializeType(entity.state)
        statement.bindText(4, _tmpState)
      }
    }
  }

  public override suspend fun insert(moveOutEntities: List<MoveOutEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMoveOutEntity.insert(_connection, moveOutEntities)
  }

  public override fun observeByReservationId(reservationId: String): Flow<MoveOutEntity?> {
    val _sql: String = "SELECT * FROM MoveOut WHERE reservationId = ?"
    return createFlow(__db, false, arrayOf("MoveOut")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfInboxItemId: Int = getColumnIndexOrThrow(_stmt, "inboxItemId")
        val _columnIndexOfCheckoutDate: Int = getColumnIndexOrThrow(_stmt, "checkoutDate")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MoveOutEntity?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpInboxItemId: Int?
          if (_stmt.isNull(_columnIndexOfInboxItemId)) {
            _tmpInboxItemId = null
          } else {
            _tmpInboxItemId = _stmt.getLong(_columnIndexOfInboxItemId).toInt()
          }
          val _tmpCheckoutDate: ZonedDateTime
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCheckoutDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCheckoutDate)
          }
          val _tmp_2: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpCheckoutDate = _tmp_2
          }
          val _tmpState: MoveOutState
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfState)
          _tmpState = __moveOutStateConverter.deserializeType(_tmp_3)
          _result = MoveOutEntity(_tmpReservationId,_tmpInboxItemId,_tmpCheckoutDate,_tmpState)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
