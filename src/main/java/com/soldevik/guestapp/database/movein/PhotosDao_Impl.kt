package com.soldevik.guestapp.database.movein

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PhotosDao_Impl(
  __db: RoomDatabase,
) : PhotosDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPhotoEntity: EntityInsertAdapter<PhotoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPhotoEntity = object : EntityInsertAdapter<PhotoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MoveInPhotos` (`reservationId`,`type`,`baseURL`,`filename`,`position`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PhotoEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.baseURL)
        statement.bindText(4, entity.filename)
        statement.bindLong(5, entity.position.toLong())
      }
    }
  }

  public override suspend fun insert(entities: List<PhotoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhotoEntity.insert(_connection, entities)
  }

  public override fun observeByReservationId(reservationId: String): Flow<List<PhotoEntity>> {
    val _sql: String = "SELECT * FROM MoveInPhotos WHERE reservationId = ?"
    return createFlow(__db, false, arrayOf("MoveInPhotos")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfBaseURL: Int = getColumnIndexOrThrow(_stmt, "baseURL")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<PhotoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PhotoEntity
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpBaseURL: String
          _tmpBaseURL = _stmt.getText(_columnIndexOfBaseURL)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = PhotoEntity(_tmpReservationId,_tmpType,_tmpBaseURL,_tmpFilename,_tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByReservationId(reservationId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM MoveInPhotos WHERE reservationId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reservationId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByReservationIdExcludingFiles(
    reservationId: String,
    filenamesToExclude: List<String>,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM MoveInPhotos WHERE reservationId = ? AND filename NOT IN (")
    val _inputSize: Int = filenamesToExclude.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        _argIndex = 2
        for (_item: String in filenamesToExclude) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
