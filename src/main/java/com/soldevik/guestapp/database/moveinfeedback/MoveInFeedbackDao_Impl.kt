/*
 * Implements the move-in feedback DAO over Room's SQLite connection API. Two statement adapters,
 * built once in init, bind an entity's seven columns in a fixed order for INSERT OR REPLACE and
 * UPDATE OR REPLACE, writing SQL NULL for a missing score, comments or converted tag text.
 * Single-row reads map the columns back through ListTypeConverter. The observing query walks its
 * result twice. The first pass collects itemId keys into sparse maps, the two relation helpers
 * fill those maps from PromoteOption and MoveInFeedbackTag on the same connection, and the second
 * pass builds the combined result.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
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

import com.soldevik.enums.SocialNetwork
import com.soldevik.guestapp.database.ListTypeConverter
import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.database.promote.SocialNetworkTypeConverter

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
)
public class MoveInFeedbackDao_Impl(
    __db: RoomDatabase,
) : MoveInFeedbackDao {
  /**
   * Database that every operation runs on; assigned in init from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Turns PromoteOption name text into a SocialNetwork while relation rows are read; one instance
   * serves every query.
   */
  private val __socialNetworkTypeConverter: SocialNetworkTypeConverter = SocialNetworkTypeConverter()

  private val __insertAdapterOfMoveInFeedbackEntity: EntityInsertAdapter<MoveInFeedbackEntity>

  private val __updateAdapterOfMoveInFeedbackEntity: EntityDeleteOrUpdateAdapter<MoveInFeedbackEntity>
  init {
    this.__db = __db
    // Placeholders 1 to 7 follow the column list in the SQL, so bind must keep exactly that order
    // or values land in the wrong columns.
    this.__insertAdapterOfMoveInFeedbackEntity = object : EntityInsertAdapter<MoveInFeedbackEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MoveInFeedback` (`itemId`,`score`,`comments`,`maxScoreCommentsRequired`,`minScoreAllowRedirect`,`status`,`selectedTags`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MoveInFeedbackEntity) {
        // Int values are widened to Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.itemId.toLong())
        val _tmpScore: Int? = entity.score
        // A null score is stored as SQL NULL rather than a number, and the read paths check isNull
        // to restore null instead of reading 0.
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
        statement.bindText(6, entity.status)
        // The tag list is stored as one text value made by ListTypeConverter; if the converter
        // returns null, column 7 gets NULL.
        val _tmp: String? = ListTypeConverter.convertFromListOfStrings(entity.selectedTags)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
      }
    }
    // Binds the same seven values as the insert adapter, plus itemId a second time for the WHERE
    // clause.
    this.__updateAdapterOfMoveInFeedbackEntity = object : EntityDeleteOrUpdateAdapter<MoveInFeedbackEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `MoveInFeedback` SET `itemId` = ?,`score` = ?,`comments` = ?,`maxScoreCommentsRequired` = ?,`minScoreAllowRedirect` = ?,`status` = ?,`selectedTags` = ? WHERE `itemId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MoveInFeedbackEntity) {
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
        statement.bindText(6, entity.status)
        val _tmp: String? = ListTypeConverter.convertFromListOfStrings(entity.selectedTags)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        // Example: an entity with itemId 7 runs SET itemId = 7, ... WHERE itemId = 7, so the row
        // is found and rewritten by its own key; if no row has itemId 7, nothing changes.
        statement.bindLong(8, entity.itemId.toLong())
      }
    }
  }

  /**
   * Runs as a write inside a transaction; with INSERT OR REPLACE, a row that conflicts on a unique
   * key is removed and the new one written instead of the call failing.
   */
  public override suspend fun insert(entity: MoveInFeedbackEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMoveInFeedbackEntity.insert(_connection, entity)
  }

  /**
   * Also a write inside a transaction; the count returned by handle is discarded, so updating an
   * itemId with no row finishes without error.
   */
  public override suspend fun update(entity: MoveInFeedbackEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMoveInFeedbackEntity.handle(_connection, entity)
  }

  /**
   * The Flow reruns the whole read inside a transaction whenever PromoteOption, MoveInFeedbackTag
   * or MoveInFeedback changes, so editing only an option or a tag also causes a new emission.
   */
  public override fun observeByItemId(itemId: Int): Flow<MoveInFeedbackWithOptionsAndTagsEntity?> {
    val _sql: String = "SELECT * FROM MoveInFeedback WHERE itemId = ?"
    return createFlow(__db, true, arrayOf("PromoteOption" , "MoveInFeedbackTag" , "MoveInFeedback"), { _connection ->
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
        val _columnIndexOfSelectedTags: Int = getColumnIndexOrThrow(_stmt, "selectedTags")
        val _collectionOptions: LongSparseArray<MutableList<PromoteOptionTuple>> =
            LongSparseArray()
        val _collectionTags: LongSparseArray<MutableList<MoveInFeedbackTagEntity>> =
            LongSparseArray()
        // First pass: registers an empty list per itemId in both maps, so a feedback row with no
        // options or tags still gets an empty list and the later checkNotNull lookups succeed.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfItemId)
          if (!_collectionOptions.containsKey(_tmpKey)) {
            _collectionOptions.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfItemId)
          if (!_collectionTags.containsKey(_tmpKey_1)) {
            _collectionTags.put(_tmpKey_1, mutableListOf())
          }
        }
        // reset rewinds the statement, keeping its bound itemId, so it can be stepped again once
        // the relation queries have run on the same connection.
        _stmt.reset()
        // Both helpers append into the list objects already stored in the maps, which are the same
        // lists the second pass hands to the result.
        __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection,
            _collectionOptions)
        __fetchRelationshipMoveInFeedbackTagAscomSoldevikGuestappDatabaseMoveinfeedbackMoveInFeedbackTagEntity(_connection,
            _collectionTags)
        val _result: MoveInFeedbackWithOptionsAndTagsEntity?
        if (_stmt.step()) {
          val _tmpFeedback: MoveInFeedbackEntity
          val _tmpItemId: Int
          // Long.toInt keeps only the low 32 bits, so a stored value outside the Int range would
          // come back changed.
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
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSelectedTags: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSelectedTags)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSelectedTags)
          }
          // A NULL selectedTags column is handed to the converter as null, and the converter alone
          // decides the resulting list.
          _tmpSelectedTags = ListTypeConverter.convertToListOfStrings(_tmp)
          _tmpFeedback =
              MoveInFeedbackEntity(_tmpItemId,_tmpScore,_tmpComments,_tmpMaxScoreCommentsRequired,_tmpMinScoreAllowRedirect,_tmpStatus,_tmpSelectedTags)
          val _tmpOptionsCollection: MutableList<PromoteOptionTuple> =
              checkNotNull(_collectionOptions[_stmt.getLong(_columnIndexOfItemId)])
          val _tmpTagsCollection: MutableList<MoveInFeedbackTagEntity> =
              checkNotNull(_collectionTags[_stmt.getLong(_columnIndexOfItemId)])
          _result =
              MoveInFeedbackWithOptionsAndTagsEntity(_tmpFeedback,_tmpOptionsCollection,_tmpTagsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun findByItemId(itemId: Int): MoveInFeedbackEntity? {
    val _sql: String = "SELECT * FROM MoveInFeedback WHERE itemId = ?"
    // Read-only and outside a transaction; returns the bare feedback row without options or tags,
    // or null when nothing matches.
    return performSuspending(__db, true, false) { _connection ->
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
        val _columnIndexOfSelectedTags: Int = getColumnIndexOrThrow(_stmt, "selectedTags")
        val _result: MoveInFeedbackEntity?
        if (_stmt.step()) {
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
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSelectedTags: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSelectedTags)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSelectedTags)
          }
          _tmpSelectedTags = ListTypeConverter.convertToListOfStrings(_tmp)
          _result =
              MoveInFeedbackEntity(_tmpItemId,_tmpScore,_tmpComments,_tmpMaxScoreCommentsRequired,_tmpMinScoreAllowRedirect,_tmpStatus,_tmpSelectedTags)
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
      /**
       * Loads the PromoteOption rows for every key in the map and appends each one to that key's
       * list; keys with no rows keep their empty list.
       */
      fun __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<PromoteOptionTuple>>): Unit {
    // With no keys there is nothing to look up, and an empty IN () list is never built.
    if (_map.isEmpty()) {
      return
    }
    // With more than 999 keys, the map is split into smaller maps and this method runs on each, so
    // no statement binds more than 999 parameters; e.g. 2,500 keys give three statements.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipPromoteOptionAscomSoldevikGuestappDatabasePromotePromoteOptionTuple(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `itemId`,`name`,`url`,`message`,`weight` FROM `PromoteOption` WHERE `itemId` IN (")
    // One placeholder per key; e.g. keys 3 and 8 give IN (?,?), bound below in keyAt order
    // starting at index 1.
    appendPlaceholders(_stringBuilder, _map.size())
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
      // Without an itemId column no row can be matched to a list, so the lists are left unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the column order written in the SELECT above, so that SQL and these
      // numbers must change together.
      val _columnIndexOfItemId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfMessage: Int = 3
      val _columnIndexOfWeight: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PromoteOptionTuple>? = _map[_tmpKey]
        // Rows whose itemId is not a key in this map are skipped.
        if (_tmpRelation != null) {
          val _item_1: PromoteOptionTuple
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpName: SocialNetwork
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          // The name text is mapped to a SocialNetwork by the shared converter; the column is read
          // as non-null text.
          _tmpName = __socialNetworkTypeConverter.sealSocialNetwork(_tmp)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpWeight: Double
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          _item_1 = PromoteOptionTuple(_tmpItemId,_tmpName,_tmpUrl,_tmpMessage,_tmpWeight)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads the MoveInFeedbackTag rows for every key in the map and appends each to that key's
       * list, with the same empty-map, 999-key splitting and missing-column rules as the
       * PromoteOption helper.
       */
      fun __fetchRelationshipMoveInFeedbackTagAscomSoldevikGuestappDatabaseMoveinfeedbackMoveInFeedbackTagEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MoveInFeedbackTagEntity>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipMoveInFeedbackTagAscomSoldevikGuestappDatabaseMoveinfeedbackMoveInFeedbackTagEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `itemId`,`type`,`order`,`scores` FROM `MoveInFeedbackTag` WHERE `itemId` IN (")
    // One placeholder per key, bound below in keyAt order from index 1.
    appendPlaceholders(_stringBuilder, _map.size())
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
      // Indices match the order of itemId, type, order and scores in the SELECT string.
      val _columnIndexOfItemId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfOrder: Int = 2
      val _columnIndexOfScores: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose itemId is not a key in this map are ignored.
        val _tmpRelation: MutableList<MoveInFeedbackTagEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: MoveInFeedbackTagEntity
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpScores: List<Int>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfScores)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfScores)
          }
          // The scores column may be NULL; the converter receives null in that case and decides
          // what list of Ints results.
          _tmpScores = ListTypeConverter.convertToListOfInts(_tmp)
          _item_1 = MoveInFeedbackTagEntity(_tmpItemId,_tmpType,_tmpOrder,_tmpScores)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists converter classes that must be supplied to this DAO from outside.
   */
  public companion object {
    /**
     * Empty, since ListTypeConverter is called directly and the SocialNetwork converter is created
     * in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
