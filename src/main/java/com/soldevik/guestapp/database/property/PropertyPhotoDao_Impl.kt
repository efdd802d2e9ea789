package com.soldevik.guestapp.database.property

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
internal class PropertyPhotoDao_Impl(
  __db: RoomDatabase,
) : PropertyPhotoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPropertyPhotoEntity: EntityInsertAdapter<PropertyPhotoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPropertyPhotoEntity = object : EntityInsertAdapter<PropertyPhotoEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PropertyPhoto` (`imageId`,`propertyId`,`baseUrl`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropertyPhotoEntity) {
        statement.bindText(1, entity.imageId)
        statement.bindText(2, entity.propertyId)
        statement.bindText(3, entity.baseUrl)
      }
    }
  }

  public override suspend fun insert(propertyPhotos: List<PropertyPhotoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPropertyPhotoEntity.insert(_connection, propertyPhotos)
  }

  public override fun observe(propertyId: String): Flow<List<PropertyPhotoEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM PropertyPhoto
        |        WHERE propertyId = ?
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("PropertyPhoto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, propertyId)
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfPropertyId: Int = getColumnIndexOrThrow(_stmt, "propertyId")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _result: MutableList<PropertyPhotoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PropertyPhotoEntity
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpPropertyId: String
          _tmpPropertyId = _stmt.getText(_columnIndexOfPropertyId)
          val _tmpBaseUrl: String
          _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          _item = PropertyPhotoEntity(_tmpImageId,_tmpPropertyId,_tmpBaseUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete(propertyId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = """
          |
          |        DELETE
          |        FROM PropertyPhoto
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
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
