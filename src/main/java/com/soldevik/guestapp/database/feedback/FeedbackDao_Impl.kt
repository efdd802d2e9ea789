/*
 * Implements FeedbackDao on a RoomDatabase by preparing SQLite statements directly. Each
 * FeedbackTuple field maps to one column of the Feedback table: itemId as an integer, options
 * through OptionsTypeConverter, selectedOptions through ListTypeConverter, comments as plain text
 * and status through FeedbackStatusConverter. Writes go through one shared insert adapter that
 * binds these columns by position. Both readers look up the same five columns by name and decode a
 * row back into a FeedbackTuple. The converter instances are created once per DAO and reused by
 * every call.
 */
package com.soldevik.guestapp.database.feedback

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.enums.FeedbackStatus
import com.soldevik.guestapp.database.ListTypeConverter

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FeedbackDao_Impl(
  __db: RoomDatabase,
) : FeedbackDao {
  private val __db: RoomDatabase

  /**
   * Used both to write and to read the options column, so its serialize and deserialize steps must
   * agree for stored rows to round-trip.
   */
  private val __optionsTypeConverter: OptionsTypeConverter = OptionsTypeConverter()

  private val __feedbackStatusConverter: FeedbackStatusConverter = FeedbackStatusConverter()

  private val __insertAdapterOfFeedbackTuple: EntityInsertAdapter<FeedbackTuple>
  init {
    this.__db = __db
    // Built in init after the converter fields, which are declared above and so are already
    // initialized when the binder captures them. Placeholders 1 to 5 follow the column order in
    // createQuery.
    this.__insertAdapterOfFeedbackTuple = object : EntityInsertAdapter<FeedbackTuple>() {
      // INSERT OR REPLACE deletes any existing row that conflicts on a primary or unique key and
      // then writes the new one, matching the REPLACE strategy declared in FeedbackDao.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Feedback` (`itemId`,`options`,`selectedOptions`,`comments`,`status`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FeedbackTuple) {
        statement.bindLong(1, entity.itemId.toLong())
        // A null result from the converter is bound as SQL NULL; otherwise the serialized text
        // goes into column 2.
        val _tmp: String? = __optionsTypeConverter.serializeOptions(entity.options)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // selectedOptions may be null, and the list converter's output decides between NULL and
        // text for column 3.
        val _tmpList: List<String>? = entity.selectedOptions
        val _tmp_1: String? = ListTypeConverter.convertFromListOfStrings(_tmpList)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpComments: String? = entity.comments
        if (_tmpComments == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpComments)
        }
        // Status is always bound as text, because serializeStatus substitutes UNDEFINED's value
        // for a null status.
        statement.bindText(5, __feedbackStatusConverter.serializeStatus(entity.status))
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true), suspending until the connection
   * work completes.
   */
  public override suspend fun insert(optionsFeedback: FeedbackTuple): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFeedbackTuple.insert(_connection, optionsFeedback)
  }

  /**
   * Returns the first matching row decoded into a FeedbackTuple, or null when no row has this
   * itemId; any further matching rows are not read.
   */
  public override suspend fun getByItemId(itemId: Int): FeedbackTuple? {
    val _sql: String = "SELECT * FROM Feedback WHERE itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        // Column positions are resolved by name, so a result missing any of these five columns
        // makes the call throw rather than read the wrong column.
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfSelectedOptions: Int = getColumnIndexOrThrow(_stmt, "selectedOptions")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: FeedbackTuple?
        if (_stmt.step()) {
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpOptions: List<FeedbackOptionTuple>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOptions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOptions)
          }
          val _tmpOptions_1: String? = _tmp
          _tmpOptions = __optionsTypeConverter.deSerializeOptions(_tmpOptions_1)
          val _tmpSelectedOptions: List<String?>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSelectedOptions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSelectedOptions)
          }
          _tmpSelectedOptions = ListTypeConverter.convertToListOfStrings(_tmp_1)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpStatus: FeedbackStatus
          val _tmp_2: String
          // Status is read as text with no null check, which relies on insert always writing a
          // non-null value through serializeStatus.
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __feedbackStatusConverter.deserializeStatus(_tmp_2)
          _result = FeedbackTuple(
            itemId = _tmpItemId,
            options = _tmpOptions,
            selectedOptions = _tmpSelectedOptions,
            comments = _tmpComments,
            status = _tmpStatus,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs the query again whenever Room reports a change to the Feedback table,
   * and emits the decoded row each time.
   */
  public override fun observeByItemIdFlow(itemId: Int): Flow<FeedbackTuple> {
    val _sql: String = "SELECT * FROM Feedback WHERE itemId = ?"
    // false runs the query outside a transaction; the table list names what invalidation tracking
    // watches.
    return createFlow(__db, false, arrayOf("Feedback")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfSelectedOptions: Int = getColumnIndexOrThrow(_stmt, "selectedOptions")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: FeedbackTuple
        if (_stmt.step()) {
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpOptions: List<FeedbackOptionTuple>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOptions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOptions)
          }
          val _tmpOptions_1: String? = _tmp
          _tmpOptions = __optionsTypeConverter.deSerializeOptions(_tmpOptions_1)
          val _tmpSelectedOptions: List<String?>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSelectedOptions)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSelectedOptions)
          }
          _tmpSelectedOptions = ListTypeConverter.convertToListOfStrings(_tmp_1)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpStatus: FeedbackStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __feedbackStatusConverter.deserializeStatus(_tmp_2)
          _result = FeedbackTuple(
            itemId = _tmpItemId,
            options = _tmpOptions,
            selectedOptions = _tmpSelectedOptions,
            comments = _tmpComments,
            status = _tmpStatus,
          )
        } else {
          // Unlike getByItemId, an empty result here throws IllegalStateException, so the flow
          // ends with that error when no row has this itemId.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.soldevik.guestapp.database.feedback.FeedbackTuple>.")
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every converter used here is either constructed in this class or
     * called directly on ListTypeConverter, so nothing has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
