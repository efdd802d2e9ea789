package com.soldevik.guestapp.database.amenities

import androidx.room.AmbiguousColumnResolver
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AmenityGroupDao_Impl(
  __db: RoomDatabase,
) : AmenityGroupDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAmenityGroupEntity: EntityInsertAdapter<AmenityGroupEntity>

  private val __insertAdapterOfAmenityEntity: EntityInsertAdapter<AmenityEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfAmenityGroupEntity = object : EntityInsertAdapter<AmenityGroupEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AmenityGroup` (`reservationId`,`weight`,`title`,`type`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AmenityGroupEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindLong(2, entity.weight.toLong())
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.type)
      }
    }
    this.__insertAdapterOfAmenityEntity = object : EntityInsertAdapter<AmenityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Amenity` (`reservationId`,`weight`,`title`,`subtitle`,`type`,`groupType`,`description`,`available`,`data`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AmenityEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindLong(2, entity.weight.toLong())
        statement.bindText(3, entity.title)
        val _tmpsubtitle: String? = entity.subtitle
        if (_tmpsubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpsubtitle)
        }
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.groupType)
        val _tmpdescription: String? = entity.description
        if (_tmpdescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpdescription)
        }
        val _tmp: Int = if (entity.available) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpdata: String? = entity.data
        if (_tmpdata == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpdata)
        }
      }
    }
  }

  public override suspend fun insert(group: AmenityGroupEntity, amenities: List<AmenityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAmenityGroupEntity.insert(_connection, group)
    __insertAdapterOfAmenityEntity.insert(_connection, amenities)
  }

  public override fun observeGroupsByReservationId(reservationId: String): Flow<Map<AmenityGroupEntity, List<AmenityEntity>>> {
    val _sql: String = """
        |
        |        SELECT * FROM AmenityGroup AS amenityGroup JOIN Amenity AS amenity
        |        ON amenityGroup.reservationId = amenity.reservationId
        |        AND amenityGroup.type = amenity.groupType
        |        WHERE amenityGroup.reservationId = ?
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("AmenityGroup", "Amenity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableMap<AmenityGroupEntity, MutableList<AmenityEntity>> =
            mutableMapOf<AmenityGroupEntity, MutableList<AmenityEntity>>()
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // Both tables share column names, so indices are resolved per entity
        val _columnIndices: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf(arrayOf("reservationId", "weight", "title", "type"), arrayOf("reservationId", "weight", "title", "type", "subtitle", "groupType", "description", "available", "data")))
        while (_stmt.step()) {
          val _tmpKey: AmenityGroupEntity
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndices[0][0])
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndices[0][1]).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndices[0][2])
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndices[0][3])
          _tmpKey = AmenityGroupEntity(_tmpReservationId, _tmpWeight, _tmpTitle, _tmpType)
          val _tmpList: MutableList<AmenityEntity>
          if (_result.containsKey(_tmpKey)) {
            _tmpList = _result.getValue(_tmpKey)
          } else {
            val _tmpList_1: MutableList<AmenityEntity> = mutableListOf<AmenityEntity>()
            _result.put(_tmpKey, _tmpList_1)
            _tmpList = _tmpList_1
          }
          if (_stmt.isNull(_columnIndices[1][0]) && _stmt.isNull(_columnIndices[1][1]) && _stmt.isNull(_columnIndices[1][2]) && _stmt.isNull(_columnIndices[1][3]) && _stmt.isNull(_columnIndices[1][4]) && _stmt.isNull(_columnIndices[1][5]) && _stmt.isNull(_columnIndices[1][6]) && _stmt.isNull(_columnIndices[1][7]) && _stmt.isNull(_columnIndices[1][8])) {
            continue
          }
          val _item_1: AmenityEntity
          val _tmpReservationId_1: String
          _tmpReservationId_1 = _stmt.getText(_columnIndices[1][0])
          val _tmpWeight_1: Int
          _tmpWeight_1 = _stmt.getLong(_columnIndices[1][1]).toInt()
          val _tmpTitle_1: String
          _tmpTitle_1 = _stmt.getText(_columnIndices[1][2])
          val _tmpType_1: String
          _tmpType_1 = _stmt.getText(_columnIndices[1][3])
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndices[1][4])) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndices[1][4])
          }
          val _tmpGroupType: String
          _tmpGroupType = _stmt.getText(_columnIndices[1][5])
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndices[1][6])) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndices[1][6])
          }
          val _tmpAvailable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndices[1][7]).toInt()
          _tmpAvailable = _tmp != 0
          val _tmpData: String?
          if (_stmt.isNull(_columnIndices[1][8])) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndices[1][8])
          }
          _item_1 = AmenityEntity(_tmpReservationId_1, _tmpWeight_1, _tmpTitle_1, _tmpSubtitle, _tmpType_1, _tmpGroupType, _tmpDescription, _tmpAvailable, _tmpData)
          _tmpList.add(_item_1)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  public override suspend fun deleteAll(reservationId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |            DELETE
        |            FROM AmenityGroup
        |            WHERE reservationId = ?
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, reservationId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
