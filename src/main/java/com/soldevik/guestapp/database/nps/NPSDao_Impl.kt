/*
 * Implements NPSDao against a RoomDatabase by writing SQL and binding values by hand. Inserts go
 * through one prepared insert adapter. Both lookups follow the same two-pass read: they step
 * through the NPS rows to collect item ids, rewind, and let fetchPromoteOptions fill one list per
 * id from the PromoteOption table. Only then do they build the result from the first row. Two
 * converters created in init turn the status and social network columns into text and back, and
 * every method uses them.
 */
package com.soldevik.guestapp.database.nps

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
import com.soldevik.enums.NPSStatus
import com.soldevik.enums.SocialNetwork
import com.soldevik.guestapp.database.promote.PromoteOptionTuple
import com.soldevik.guestapp.database.promote.SocialNetworkTypeConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming")
public class NPSDao_Impl(
    __db: RoomDatabase,
) : NPSDao {
    /**
     * The database that every statement runs on, through a suspending transaction or a flow.
     */
    private val __db: RoomDatabase

    /**
     * Turns NPSStatus into the text stored in the status column, and that text back into NPSStatus
     * when rows are read.
     */
    private val statusConverter: NPSStatusConverter

    /**
     * Turns the text in the PromoteOption name column into a SocialNetwork while promote options
     * are read.
     */
    private val socialNetworkTypeConverter: SocialNetworkTypeConverter

    /**
     * Holds the insert SQL and the binding logic for NPSTuple, built once in init and reused on
     * every insert call.
     */
    private val __insertAdapterOfNPSTuple: EntityInsertAdapter<NPSTuple>

    init {
        this.__db = __db
        this.statusConverter = NPSStatusConverter()
        this.socialNetworkTypeConverter = SocialNetworkTypeConverter()
        this.__insertAdapterOfNPSTuple =
            object : EntityInsertAdapter<NPSTuple>() {
                // INSERT OR REPLACE removes any existing row with the same itemId primary key
                // before it writes the new one. This matches the REPLACE conflict strategy
                // declared on the interface.
                override fun createQuery(): String = "INSERT OR REPLACE INTO `NPS` (`itemId`,`score`,`comments`,`maxScoreCommentsRequired`,`minScoreAllowRedirect`,`status`) VALUES (?,?,?,?,?,?)"

                // Placeholders count from 1 in the column order of the query. score and comments
                // are nullable, so they bind NULL when absent; the other columns always get a
                // value.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: NPSTuple,
                ) {
                    statement.bindLong(1, entity.itemId.toLong())
                    val _tmpScore = entity.score
                    if (_tmpScore == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, _tmpScore.toLong())
                    }
                    val _tmpComments = entity.comments
                    if (_tmpComments == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpComments)
                    }
                    statement.bindLong(4, entity.maxScoreCommentsRequired.toLong())
                    statement.bindLong(5, entity.minScoreAllowRedirect.toLong())
                    // entity.status is non-null, so the status column always receives the
                    // converter's text for it.
                    statement.bindText(6, statusConverter.serializeStatus(entity.status))
                }
            }
    }

    /**
     * Runs the insert on a writable connection inside a transaction: performSuspending is called
     * with isReadOnly false and inTransaction true.
     */
    override suspend fun insert(nps: NPSTuple) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfNPSTuple.insert(_connection, nps)
        }
    }

    /**
     * Uses a read-only transaction, so the NPS row and its promote options are read in one
     * consistent pass. Returns null when no row has this itemId.
     */
    override suspend fun getByItemId(itemId: Int): NPSWithPromoteOptionsTuple? {
        val _sql: String = "Select * from NPS where itemId = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, itemId.toLong())
                // Looks up each column by name in the result set. A missing column throws here,
                // before any row is read.
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
                val _columnIndexOfMaxScoreCommentsRequired: Int = getColumnIndexOrThrow(_stmt, "maxScoreCommentsRequired")
                val _columnIndexOfMinScoreAllowRedirect: Int = getColumnIndexOrThrow(_stmt, "minScoreAllowRedirect")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                // Maps each itemId found to the list that fetchPromoteOptions will fill with that
                // item's promote options.
                val _collectionPromoteOptions: LongSparseArray<MutableList<PromoteOptionTuple>> =
                    LongSparseArray<MutableList<PromoteOptionTuple>>()
                // First pass: collect the item ids whose promote options must be loaded
                while (_stmt.step()) {
                    val _tmpKey: Long
                    _tmpKey = _stmt.getLong(_columnIndexOfItemId)
                    // The containsKey guard keeps exactly one list per itemId even if the same id
                    // shows up again.
                    if (!_collectionPromoteOptions.containsKey(_tmpKey)) {
                        _collectionPromoteOptions.put(_tmpKey, mutableListOf())
                    }
                }
                // The first pass used up the rows, so the statement is rewound to read them again.
                // The itemId binding stays in place, because SQLite's reset does not clear
                // bindings.
                _stmt.reset()
                // The lists must be filled before the second pass, because the result takes each
                // list as it is at that moment.
                fetchPromoteOptions(_connection, _collectionPromoteOptions)
                val _result: NPSWithPromoteOptionsTuple?
                if (_stmt.step()) {
                    val _tmpNps: NPSTuple
                    val _tmpItemId: Int
                    // Integer columns are read as Long and narrowed with toInt to fit the Int
                    // fields of NPSTuple.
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
                    val _tmpStatus: NPSStatus
                    val _tmp: String
                    // The status column is read as non-null text and decoded through
                    // NPSStatusMapper by way of the converter.
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = statusConverter.deserializeStatus(_tmp)
                    _tmpNps =
                        NPSTuple(
                            itemId = _tmpItemId,
                            score = _tmpScore,
                            comments = _tmpComments,
                            maxScoreCommentsRequired = _tmpMaxScoreCommentsRequired,
                            minScoreAllowRedirect = _tmpMinScoreAllowRedirect,
                            status = _tmpStatus,
                        )
                    val _tmpPromoteOptionsCollection: MutableList<PromoteOptionTuple>
                    val _tmpKey_1: Long
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfItemId)
                    // The first pass put a list in for this exact key, so the lookup finds it;
                    // checkNotNull throws IllegalStateException if it does not.
                    _tmpPromoteOptionsCollection = checkNotNull(_collectionPromoteOptions.get(_tmpKey_1))
                    _result = NPSWithPromoteOptionsTuple(_tmpNps, _tmpPromoteOptionsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on every path, including when a column lookup or a
                // converter throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that runs the query again and emits a new result whenever the PromoteOption
     * or NPS table changes. Both tables are listed because the result holds rows from each.
     */
    override fun observeByItemId(itemId: Int): Flow<NPSWithPromoteOptionsTuple?> {
        val _sql: String = "Select * from NPS where itemId = ?"
        // The true argument runs each read in a transaction. The block below follows the same
        // steps as getByItemId, including the rewind and the lookup of promote options before the
        // second pass.
        return createFlow(__db, true, arrayOf("PromoteOption", "NPS")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, itemId.toLong())
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
                val _columnIndexOfMaxScoreCommentsRequired: Int = getColumnIndexOrThrow(_stmt, "maxScoreCommentsRequired")
                val _columnIndexOfMinScoreAllowRedirect: Int = getColumnIndexOrThrow(_stmt, "minScoreAllowRedirect")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _collectionPromoteOptions: LongSparseArray<MutableList<PromoteOptionTuple>> =
                    LongSparseArray<MutableList<PromoteOptionTuple>>()
                // First pass: collect the item ids whose promote options must be loaded
                while (_stmt.step()) {
                    val _tmpKey: Long
                    _tmpKey = _stmt.getLong(_columnIndexOfItemId)
                    if (!_collectionPromoteOptions.containsKey(_tmpKey)) {
                        _collectionPromoteOptions.put(_tmpKey, mutableListOf())
                    }
                }
                _stmt.reset()
                fetchPromoteOptions(
                    _connection = _connection,
                    _map = _collectionPromoteOptions,
                )
                val _result: NPSWithPromoteOptionsTuple?
                if (_stmt.step()) {
                    val _tmpNps: NPSTuple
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
                    val _tmpStatus: NPSStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = statusConverter.deserializeStatus(_tmp)
                    _tmpNps =
                        NPSTuple(
                            itemId = _tmpItemId,
                            score = _tmpScore,
                            comments = _tmpComments,
                            maxScoreCommentsRequired = _tmpMaxScoreCommentsRequired,
                            minScoreAllowRedirect = _tmpMinScoreAllowRedirect,
                            status = _tmpStatus,
                        )
                    val _tmpPromoteOptionsCollection: MutableList<PromoteOptionTuple>
                    val _tmpKey_1: Long
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfItemId)
                    _tmpPromoteOptionsCollection = checkNotNull(_collectionPromoteOptions.get(_tmpKey_1))
                    _result = NPSWithPromoteOptionsTuple(_tmpNps, _tmpPromoteOptionsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Adds to each list in _map every PromoteOption row whose itemId equals that list's key, and
     * does nothing when the map is empty. Keys with no matching rows keep their empty list.
     */
    private fun fetchPromoteOptions(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<PromoteOptionTuple>>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Too many keys for one statement's bind variables: fetch in chunks
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray splits the keys into smaller maps and calls this
            // method again on each one. That keeps every statement at or below 999 placeholders.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                fetchPromoteOptions(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The columns are named explicitly, so their positions match the fixed indices 0 to 4 used
        // below.
        _stringBuilder.append("SELECT `itemId`,`name`,`url`,`message`,`weight` FROM `PromoteOption` WHERE `itemId` IN (")
        val _inputSize: Int = _map.size()
        // Adds one comma-separated placeholder per key. For example, three keys give "IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds the keys in keyAt order, starting at argument 1, so the nth placeholder gets the
        // nth key.
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // getColumnIndex returns -1 when the column is absent; in that case no rows are read
            // and the lists stay as they are.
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
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose itemId is not a key of this map get null here and are skipped.
                val _tmpRelation: MutableList<PromoteOptionTuple>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item: PromoteOptionTuple
                    val _tmpItemId: Int
                    _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
                    val _tmpName: SocialNetwork
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfName)
                    // The stored name text becomes a SocialNetwork through the converter.
                    _tmpName = socialNetworkTypeConverter.sealSocialNetwork(_tmp)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpMessage: String
                    _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    val _tmpWeight: Double
                    _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
                    _item =
                        PromoteOptionTuple(
                            itemId = _tmpItemId,
                            name = _tmpName,
                            url = _tmpUrl,
                            message = _tmpMessage,
                            weight = _tmpWeight,
                        )
                    // The list comes out of the map by reference, so the row added here is seen by
                    // whoever holds the same map.
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reports no type converters that must be supplied from outside, since this class builds both
     * of its converters in init.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
