package com.soldevik.guestapp.database.property

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.soldevik.guestapp.database.ListTypeConverter
import com.soldevik.guestapp.database.TimeZoneConverter
import java.util.TimeZone
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PropertyDao_Impl(
  __db: RoomDatabase,
) : PropertyDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPropertyEntity: EntityInsertAdapter<PropertyEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPropertyEntity = object : EntityInsertAdapter<PropertyEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Property` (`id`,`code`,`name`,`address`,`cityId`,`cityCode`,`countryCode`,`timezone`,`phone`,`apartmentCode`,`floors`,`coordinates_latitude`,`coordinates_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropertyEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.address)
        statement.bindText(5, entity.cityId)
        statement.bindText(6, entity.cityCode)
        statement.bindText(7, entity.countryCode)
        val _tmp: String? = TimeZoneConverter.fromTimeZone(entity.timezone)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhone)
        }
        val _tmpApartmentCode: String? = entity.apartmentCode
        if (_tmpApartmentCode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpApartmentCode)
        }
        val _tmp_1: String? = ListTypeConverter.convertFromListOfStrings(entity.floors)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_1)
        }
        val _tmpCoordinates: CoordinatesEntity = entity.coordinates
        statement.bindDouble(12, _tmpCoordinates.latitude)
        statement.bindDouble(13, _tmpCoordinates.longitude)
      }
    }
  }

  public override suspend fun insert(property: PropertyEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfPropertyEntity.insert(_connection, property)
  }

  public override fun observe(propertyId: String): Flow<PropertyEntity?> {
    val _sql: String = """
            |
            |        SELECT *
            |        FROM Property
            |        WHERE id = ?
            |        
    """.trimMargin()
    return createFlow(__db, false, arrayOf("Property")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, propertyId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCityCode: Int = getColumnIndexOrThrow(_stmt, "cityCode")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfApartmentCode: Int = getColumnIndexOrThrow(_stmt, "apartmentCode")
        val _columnIndexOfFloors: Int = getColumnIndexOrThrow(_stmt, "floors")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "coordinates_latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "coordinates_longitude")
        val _result: PropertyEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpCityId: String
          _tmpCityId = _stmt.getText(_columnIndexOfCityId)
          val _tmpCityCode: String
          _tmpCityCode = _stmt.getText(_columnIndexOfCityCode)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpTimezone: TimeZone?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmp_1: TimeZone? = TimeZoneConverter.toTimeZone(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.TimeZone', but it was NULL.")
          } else {
            _tmpTimezone = _tmp_1
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpApartmentCode: String?
          if (_stmt.isNull(_columnIndexOfApartmentCode)) {
            _tmpApartmentCode = null
          } else {
            _tmpApartmentCode = _stmt.getText(_columnIndexOfApartmentCode)
          }
          val _tmpFloors: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfFloors)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFloors)
          }
          _tmpFloors = ListTypeConverter.convertToListOfStrings(_tmp_2)
          val _tmpCoordinates: CoordinatesEntity
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          _tmpCoordinates = CoordinatesEntity(_tmpLatitude,_tmpLongitude)
          _result =
              PropertyEntity(_tmpId,_tmpCode,_tmpName,_tmpAddress,_tmpCoordinates,_tmpCityId,_tmpCityCode,_tmpCountryCode,_tmpTimezone,_tmpPhone,_tmpApartmentCode,_tmpFloors)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(propertyId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = """
        |
        |        DELETE
        |        FROM Property
        |        WHERE id = ?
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
