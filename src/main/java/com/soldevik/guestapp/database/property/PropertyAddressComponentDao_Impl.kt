package com.soldevik.guestapp.database.property

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PropertyAddressComponentDao_Impl(
  __db: RoomDatabase,
) : PropertyAddressComponentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPropertyAddressComponentEntity:
      EntityInsertAdapter<PropertyAddressComponentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPropertyAddressComponentEntity = object :
        EntityInsertAdapter<PropertyAddressComponentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PropertyAddressComponent` (`propertyId`,`name`,`type`,`value`,`order`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropertyAddressComponentEntity) {
        statement.bindText(1, entity.propertyId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.value)
        statement.bindLong(5, entity.order.toLong())
      }
    }
  }

  public override suspend fun insert(addressComponents: List<PropertyAddressComponentEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPropertyAddressComponentEntity.insert(_connection, addressComponents)
  }

  public override fun observe(propertyId: String): Flow<List<PropertyAddressComponentEntity>> {
    val _sql: String = """
            |
            |        SELECT * FROM PropertyAddressComponent
            |        WHERE propertyId = ?
            |        
    """.trimMargin()
    return createFlow(__db, false, arrayOf("PropertyAddressComponent")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, propertyId)
        val _columnIndexOfPropertyId: Int = getColumnIndexOrThrow(_stmt, "propertyId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<PropertyAddressComponentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PropertyAddressComponentEntity
          val _tmpPropertyId: String
          _tmpPropertyId = _stmt.getText(_columnIndexOfPropertyId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item =
              PropertyAddressComponentEntity(_tmpPropertyId,_tmpName,_tmpType,_tmpValue,_tmpOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(propertyId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = """
        |
        |        DELETE
        |        FROM PropertyAddressComponent
        |        WHERE propertyId = ?
        |        
    """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, propertyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
