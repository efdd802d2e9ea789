package com.soldevik.guestapp.database.video

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [VideoDao] in the form of the other DAO implementations. The Videos table is
 * keyed by link, as the schema in GuestAppDatabaseImp_Impl creates it.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VideoDao_Impl(
  __db: RoomDatabase,
) : VideoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoEntity: EntityInsertAdapter<VideoEntity>

  private val __deleteAdapterOfVideoEntity: EntityDeleteOrUpdateAdapter<VideoEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfVideoEntity = object : EntityInsertAdapter<VideoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Videos` (`reservationId`,`name`,`duration`,`category`,`tags`,`thumbnailLink`,`link`,`order`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VideoEntity) {
        statement.bindText(1, entity.reservationId)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.duration.toLong())
        statement.bindText(4, entity.category)
        statement.bindText(5, entity.tags)
        statement.bindText(6, entity.thumbnailLink)
        statement.bindText(7, entity.link)
        statement.bindLong(8, entity.order.toLong())
      }
    }
    this.__deleteAdapterOfVideoEntity = object : EntityDeleteOrUpdateAdapter<VideoEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Videos` WHERE `link` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoEntity) {
        statement.bindText(1, entity.link)
      }
    }
  }

  public override suspend fun insert(videos: List<VideoEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfVideoEntity.insert(_connection, videos)
  }

  public override suspend fun delete(videos: List<VideoEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfVideoEntity.handleMultiple(_connection, videos)
  }

  public override fun observeByCategory(reservationId: String, category: String):
      Flow<List<VideoEntity>> {
    val _sql: String = "SELECT * FROM Videos WHERE reservationId = ? AND category = ?"
    return createFlow(__db, false, arrayOf("Videos")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        _argIndex = 2
        _stmt.bindText(_argIndex, category)
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfThumbnailLink: Int = getColumnIndexOrThrow(_stmt, "thumbnailLink")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<VideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoEntity = VideoEntity(
            _stmt.getText(_columnIndexOfReservationId),
            _stmt.getText(_columnIndexOfName),
            _stmt.getLong(_columnIndexOfDuration).toInt(),
            _stmt.getText(_columnIndexOfCategory),
            _stmt.getText(_columnIndexOfTags),
            _stmt.getText(_columnIndexOfThumbnailLink),
            _stmt.getText(_columnIndexOfLink),
            _stmt.getLong(_columnIndexOfOrder).toInt()
          )
          _result.add(_item)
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
