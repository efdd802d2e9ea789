package com.soldevik.guestapp.database.rating

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.soldevik.enums.RatingStatus
import com.soldevik.enums.SocialNetwork
import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.database.promote.SocialNetworkTypeConverter
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "NAME_SHADOWING")
@Generated(value = ["androidx.room.RoomProcessor"])
class RatingDao_Impl(
  __db: RoomDatabase,
) : RatingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRatingTuple: EntityInsertAdapter<RatingTuple>

  private val __ratingStatusConverter: RatingStatusConverter = RatingStatusConverter()

  private val __socialNetworkTypeConverter: SocialNetworkTypeConverter = SocialNetworkTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfRatingTuple = object : EntityInsertAdapter<RatingTuple>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Rating` (`itemId`,`score`,`comments`,`maxScoreCommentsRequired`,`minScoreAllowRedirect`,`status`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RatingTuple) {
        statement.bindLong(1, entity.itemId.toLong())
        val _tmpScore: Int? = entity.score
        if (_tmpScore == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpScore.toLong())
        }
        val _tmpComments: String? = entity.comments
        if (_tmpComments == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpComments)
        }
        statement.bindLong(4, entity.maxScoreCommentsRequired.toLong())
        statement.bindLong(5, entity.minScoreAllowRedirect.toLong())
        statement.bindText(6, __ratingStatusConverter.serializeStatus(entity.status))
      }
    }
  }

  public override suspend fun insert(rating: RatingTuple): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfRatingTuple.insert(_connection, rating)
  }

  public override suspend fun getByItemId(itemId: Int): RatingWithPromoteOptionsTuple? {
    val _sql: String = "SELECT * FROM Rating WHERE itemId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfMaxScoreCommentsRequired: Int = getColumnIndexOrThrow(_stmt,
            "maxScoreCommentsRequired")
        val _columnIndexOfMinScoreAllowRedirect: Int = getColumnIndexOrThrow(_stmt,
            "minScoreAllowRedirect")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: RatingWithPromoteOptionsTuple?
        val _collectionPromoteOption: LongSparseArray<MutableList<PromoteOptionTuple>> =
            LongSparseArray<MutableList<PromoteOptionTuple>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfItemId)
          if (!_collectionPromoteOption.containsKey(_key)) {
            _collectionPromoteOption.put(_key, mutableListOf<PromoteOptionTuple>())
          }
        }
        _stmt.reset()
        __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection,
            _collectionPromoteOption)
        if (_stmt.step()) {
          val _tmpRating: RatingTuple
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpMaxScoreCommentsRequired: Int
          _tmpMaxScoreCommentsRequired = _stmt.getLong(_columnIndexOfMaxScoreCommentsRequired).toInt()
          val _tmpMinScoreAllowRedirect: Int
          _tmpMinScoreAllowRedirect = _stmt.getLong(_columnIndexOfMinScoreAllowRedirect).toInt()
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatus: RatingStatus
          _tmpStatus = __ratingStatusConverter.deserializeStatus(_tmp)
          _tmpRating = RatingTuple(_tmpItemId, _tmpScore, _tmpComments, _tmpMaxScoreCommentsRequired,
              _tmpMinScoreAllowRedirect, _tmpStatus)
          val _tmpPromoteOptionsCollection: MutableList<PromoteOptionTuple>? =
              _collectionPromoteOption.get(_stmt.getLong(_columnIndexOfItemId))
          val _tmpPromoteOptions: MutableList<PromoteOptionTuple>
          _tmpPromoteOptions = checkNotNull(_tmpPromoteOptionsCollection) { "Required value was null." }
          _result = RatingWithPromoteOptionsTuple(_tmpRating, _tmpPromoteOptions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByItemId(itemId: Int): Flow<RatingWithPromoteOptionsTuple?> {
    val _sql: String = "SELECT * FROM Rating WHERE itemId = ?"
    return createFlow(__db, true, arrayOf("PromoteOption", "Rating")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfMaxScoreCommentsRequired: Int = getColumnIndexOrThrow(_stmt,
            "maxScoreCommentsRequired")
        val _columnIndexOfMinScoreAllowRedirect: Int = getColumnIndexOrThrow(_stmt,
            "minScoreAllowRedirect")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: RatingWithPromoteOptionsTuple?
        val _collectionPromoteOption: LongSparseArray<MutableList<PromoteOptionTuple>> =
            LongSparseArray<MutableList<PromoteOptionTuple>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfItemId)
          if (!_collectionPromoteOption.containsKey(_key)) {
            _collectionPromoteOption.put(_key, mutableListOf<PromoteOptionTuple>())
          }
        }
        _stmt.reset()
        __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection,
            _collectionPromoteOption)
        if (_stmt.step()) {
          val _tmpRating: RatingTuple
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpMaxScoreCommentsRequired: Int
          _tmpMaxScoreCommentsRequired = _stmt.getLong(_columnIndexOfMaxScoreCommentsRequired).toInt()
          val _tmpMinScoreAllowRedirect: Int
          _tmpMinScoreAllowRedirect = _stmt.getLong(_columnIndexOfMinScoreAllowRedirect).toInt()
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatus: RatingStatus
          _tmpStatus = __ratingStatusConverter.deserializeStatus(_tmp)
          _tmpRating = RatingTuple(_tmpItemId, _tmpScore, _tmpComments, _tmpMaxScoreCommentsRequired,
              _tmpMinScoreAllowRedirect, _tmpStatus)
          val _tmpPromoteOptionsCollection: MutableList<PromoteOptionTuple>? =
              _collectionPromoteOption.get(_stmt.getLong(_columnIndexOfItemId))
          val _tmpPromoteOptions: MutableList<PromoteOptionTuple>
          _tmpPromoteOptions = checkNotNull(_tmpPromoteOptionsCollection) { "Required value was null." }
          _result = RatingWithPromoteOptionsTuple(_tmpRating, _tmpPromoteOptions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private
      fun __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<PromoteOptionTuple>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `itemId`,`name`,`url`,`message`,`weight` FROM `PromoteOption` WHERE `itemId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "itemId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfItemId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfMessage: Int = 3
      val _columnIndexOfWeight: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PromoteOptionTuple>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PromoteOptionTuple
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpName: SocialNetwork
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          _tmpName = __socialNetworkTypeConverter.sealSocialNetwork(_tmp)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpWeight: Double
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          _item_1 = PromoteOptionTuple(_tmpItemId, _tmpName, _tmpUrl, _tmpMessage, _tmpWeight)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
