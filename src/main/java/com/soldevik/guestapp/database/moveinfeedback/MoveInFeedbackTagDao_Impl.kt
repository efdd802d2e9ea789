/*
 * Implements MoveInFeedbackTagDao against the Room database passed in. Inserts bind each tag to an
 * INSERT OR REPLACE statement, and lookups read rows back into MoveInFeedbackTagEntity. Scores are
 * stored as text and pass through ListTypeConverter in both directions, so both paths must keep
 * the same column names and conversion. The insert adapter is built once at construction and
 * reused by every insert call.
 */
package com.soldevik.guestapp.database.moveinfeedback

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.guestapp.database.ListTypeConverter

import kotlin.reflect.KClass

@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE"
)
public class MoveInFeedbackTagDao_Impl(
    __db: RoomDatabase,
) : MoveInFeedbackTagDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfMoveInFeedbackTagEntity:
            EntityInsertAdapter<MoveInFeedbackTagEntity>

    init {
        this.__db = __db
        // A row whose itemId and type match an existing row overwrites it; for example, inserting
        // (5, "a", 2, ...) over (5, "a", 1, ...) leaves one row with order 2.
        this.__insertAdapterOfMoveInFeedbackTagEntity = object :
            EntityInsertAdapter<MoveInFeedbackTagEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `MoveInFeedbackTag` (`itemId`,`type`,`order`,`scores`) VALUES (?,?,?,?)"

            // SQLite parameters are 1-based and follow the column list in createQuery.
            protected override fun bind(statement: SQLiteStatement,
                    entity: MoveInFeedbackTagEntity) {
                statement.bindLong(1, entity.itemId.toLong())
                statement.bindText(2, entity.type)
                statement.bindLong(3, entity.order.toLong())
                val _tmpScores: String? =
                    ListTypeConverter.convertFromListOfInts(entity.scores)
                // A null conversion result is written as SQL NULL rather than as text.
                if (_tmpScores == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpScores)
                }
            }
        }
    }

    /**
     * Runs on a writable connection inside a transaction, so a failure partway through the list
     * leaves none of it written.
     */
    public override suspend fun insert(entities: List<MoveInFeedbackTagEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMoveInFeedbackTagEntity.insert(_connection, entities)
    }

    public override fun findByItemId(itemId: Int): List<MoveInFeedbackTagEntity> {
        val _sql: String = "SELECT * FROM MoveInFeedbackTag WHERE itemId = ?"
        // Read-only and without a transaction; it blocks the calling thread until all rows are
        // read.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, itemId.toLong())
                // Column positions are looked up once by name before stepping, and each lookup
                // throws if its column is absent.
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfScores: Int = getColumnIndexOrThrow(_stmt, "scores")
                val _result: MutableList<MoveInFeedbackTagEntity> =
                    mutableListOf<MoveInFeedbackTagEntity>()
                while (_stmt.step()) {
                    val _item: MoveInFeedbackTagEntity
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
                    _tmpScores = ListTypeConverter.convertToListOfInts(_tmp)
                    _item =
                        MoveInFeedbackTagEntity(_tmpItemId, _tmpType, _tmpOrder, _tmpScores)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when binding or conversion throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because ListTypeConverter is called by name rather than through a supplied
         * instance.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
