/*
 * Implements InboxItemDao on a Room RoomDatabase, moving InboxItemTuple values to and from the
 * InboxItem table. Writes go through an insert adapter and an update adapter, both built in init.
 * Each adapter binds the same twelve columns in a fixed order. Reads prepare a statement, look up
 * each column's index by name, and rebuild tuples row by row. Type, status and action status are
 * converted with the three converter fields, and the two timestamps with
 * ZonedDateTimeTypeConverter. One-shot calls run through performBlocking or performSuspending,
 * observable queries through createFlow, and every prepared statement is closed in a finally
 * block.
 */
package com.soldevik.guestapp.database.inbox

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.ZonedDateTime

/**
 * The constructor parameter has the same name as the property, so init must assign it through
 * this. The converter instances are created once per DAO and shared by every read and write below.
 */
@Suppress("ktlint")
public class InboxItemDao_Impl(
    __db: RoomDatabase,
) : InboxItemDao {
    /**
     * This is the database every call runs against. It is set once in init and never reassigned.
     */
    private val __db: RoomDatabase

    /**
     * deSealInboxItemType turns the type into text on write, and sealInboxItemType turns it back
     * on read. The two must agree, or stored rows will not round-trip.
     */
    private val __inboxItemTypeTypeConverter: InboxItemTypeTypeConverter = InboxItemTypeTypeConverter()

    /**
     * Converts status to and from text, in the same way as the type converter, for the status
     * column.
     */
    private val __inboxItemStatusTypeConverter: InboxItemStatusTypeConverter = InboxItemStatusTypeConverter()

    /**
     * Converts action status to and from text for the actionStatus column. Note that updateStatus
     * writes this column through its own mapping instead.
     */
    private val __inboxActionStatusTypeConverter: InboxActionStatusTypeConverter = InboxActionStatusTypeConverter()

    /**
     * Uses INSERT OR REPLACE, so inserting a tuple whose itemId already exists overwrites that row
     * instead of failing.
     */
    private val __insertAdapterOfInboxItemTuple: EntityInsertAdapter<InboxItemTuple>

    /**
     * Uses UPDATE OR ABORT, keyed by itemId. A tuple whose itemId is not stored matches no row and
     * changes nothing.
     */
    private val __updateAdapterOfInboxItemTuple: EntityDeleteOrUpdateAdapter<InboxItemTuple>

    init {
        // The adapters only reference the converters and bind values, so the order of these
        // assignments does not matter.
        this.__db = __db
        this.__insertAdapterOfInboxItemTuple = object : EntityInsertAdapter<InboxItemTuple>() {
            // The twelve placeholders map to bind indices 1 to 12 in column order. Reordering
            // columns here means reordering every bind call below.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `InboxItem` (`itemId`,`reservationId`,`body`,`subject`,`type`,`status`,`createdAt`,`updatedAt`,`actionStatus`,`supportCaseId`,`taskId`,`ticketId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: InboxItemTuple) {
                // itemId is an Int widened to Long, because SQLite integers are bound with
                // bindLong.
                statement.bindLong(1, entity.itemId.toLong())
                statement.bindText(2, entity.reservationId)
                // body, supportCaseId, taskId and ticketId are nullable and get an explicit NULL
                // bind. reservationId and subject are bound directly as text.
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpBody)
                }
                statement.bindText(4, entity.subject)
                // Both enum-like fields are stored as the text their converters produce, so the
                // converters decide which values can be queried by string later.
                statement.bindText(5, __inboxItemTypeTypeConverter.deSealInboxItemType(entity.type))
                statement.bindText(6, __inboxItemStatusTypeConverter.deSealInboxStatus(entity.status))
                // Timestamps are stored as the Long the converter returns. If the converter
                // returns null, the column is written as NULL, but every read path here then fails
                // for that row.
                val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.createdAt)
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp)
                }
                val _tmp_1: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.updatedAt)
                if (_tmp_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp_1)
                }
                // The action status is written with the converter. Reads parse it with
                // sealInboxActionStatus, so the written text must be accepted there.
                statement.bindText(9, __inboxActionStatusTypeConverter.deSealInboxActionStatus(entity.actionStatus))
                val _tmpSupportCaseId: String? = entity.supportCaseId
                if (_tmpSupportCaseId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSupportCaseId)
                }
                val _tmpTaskId: String? = entity.taskId
                if (_tmpTaskId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTaskId)
                }
                val _tmpTicketId: String? = entity.ticketId
                if (_tmpTicketId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpTicketId)
                }
            }
        }
        this.__updateAdapterOfInboxItemTuple = object : EntityDeleteOrUpdateAdapter<InboxItemTuple>() {
            // There are thirteen placeholders: twelve SET values followed by the itemId in the
            // WHERE clause.
            protected override fun createQuery(): String = "UPDATE OR ABORT `InboxItem` SET `itemId` = ?,`reservationId` = ?,`body` = ?,`subject` = ?,`type` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`actionStatus` = ?,`supportCaseId` = ?,`taskId` = ?,`ticketId` = ? WHERE `itemId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: InboxItemTuple) {
                // Indices 1 to 12 use exactly the same bindings as the insert adapter, so any
                // change to one must be mirrored in the other.
                statement.bindLong(1, entity.itemId.toLong())
                statement.bindText(2, entity.reservationId)
                val _tmpBody: String? = entity.body
                if (_tmpBody == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpBody)
                }
                statement.bindText(4, entity.subject)
                statement.bindText(5, __inboxItemTypeTypeConverter.deSealInboxItemType(entity.type))
                statement.bindText(6, __inboxItemStatusTypeConverter.deSealInboxStatus(entity.status))
                val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.createdAt)
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp)
                }
                val _tmp_1: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.updatedAt)
                if (_tmp_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp_1)
                }
                statement.bindText(9, __inboxActionStatusTypeConverter.deSealInboxActionStatus(entity.actionStatus))
                val _tmpSupportCaseId: String? = entity.supportCaseId
                if (_tmpSupportCaseId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpSupportCaseId)
                }
                val _tmpTaskId: String? = entity.taskId
                if (_tmpTaskId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTaskId)
                }
                val _tmpTicketId: String? = entity.ticketId
                if (_tmpTicketId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpTicketId)
                }
                // The key is bound again from the same itemId. Because SET also writes that value
                // to itemId, an update can change every column except the key.
                statement.bindLong(13, entity.itemId.toLong())
            }
        }
    }

    /**
     * Runs on the calling thread and blocks it until done. The flags ask for a writable connection
     * inside a transaction.
     */
    public override fun insert(item: InboxItemTuple): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfInboxItemTuple.insert(_connection, item)
    }

    /**
     * The whole list is inserted in one suspending transaction, so an exception partway through
     * rolls back the rows already written in that call. An empty list writes nothing.
     */
    public override suspend fun insert(items: List<InboxItemTuple>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfInboxItemTuple.insert(_connection, items)
    }

    /**
     * The adapter's handle runs the UPDATE and returns the number of affected rows, which is
     * discarded here. A missing itemId therefore passes silently.
     */
    public override suspend fun update(item: InboxItemTuple): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfInboxItemTuple.handle(_connection, item)
    }

    /**
     * Opens a read-only connection without a transaction. Rows come back newest first by
     * createdAt.
     */
    public override suspend fun findByReservationId(reservationId: String): List<InboxItemTuple> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "Select * from InboxItem where reservationId = ? ORDER BY createdAt DESC"
        // The try/finally closes the statement even when binding, reading or conversion throws.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // reservationId is the only parameter, and it is bound at index 1.
            _stmt.bindText(_argIndex, reservationId)
            // SELECT * returns columns in table order, so indices are resolved by name. Any
            // missing column throws here, before a single row is read.
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfActionStatus: Int = getColumnIndexOrThrow(_stmt, "actionStatus")
            val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
            // If no row matches, this list stays empty and is returned as is.
            val _result: MutableList<InboxItemTuple> = mutableListOf()
            while (_stmt.step()) {
                val _item: InboxItemTuple
                val _tmpItemId: Int
                // The stored Long is narrowed to Int, and values outside Int range would be
                // truncated by toInt.
                _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
                val _tmpReservationId: String
                _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                val _tmpSubject: String
                _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                val _tmpType: InboxItemType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                // Text read from the column is parsed back into InboxItemType, so the result
                // depends on what sealInboxItemType accepts.
                _tmpType = __inboxItemTypeTypeConverter.sealInboxItemType(_tmp)
                val _tmpStatus: InboxItemStatus
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfStatus)
                _tmpStatus = __inboxItemStatusTypeConverter.sealInboxStatus(_tmp_1)
                val _tmpCreatedAt: ZonedDateTime
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                // A NULL createdAt, or one the converter cannot turn into a date, throws
                // IllegalStateException. That aborts the whole query, not just this row.
                _tmpCreatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                val _tmpUpdatedAt: ZonedDateTime
                val _tmp_3: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                // updatedAt follows the same rule as createdAt: NULL here throws for the entire
                // result.
                _tmpUpdatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                val _tmpActionStatus: InboxActionStatus
                val _tmp_4: String
                _tmp_4 = _stmt.getText(_columnIndexOfActionStatus)
                _tmpActionStatus = __inboxActionStatusTypeConverter.sealInboxActionStatus(_tmp_4)
                val _tmpSupportCaseId: String?
                if (_stmt.isNull(_columnIndexOfSupportCaseId)) {
                    _tmpSupportCaseId = null
                } else {
                    _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
                }
                val _tmpTaskId: String?
                if (_stmt.isNull(_columnIndexOfTaskId)) {
                    _tmpTaskId = null
                } else {
                    _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                }
                val _tmpTicketId: String?
                if (_stmt.isNull(_columnIndexOfTicketId)) {
                    _tmpTicketId = null
                } else {
                    _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
                }
                // Arguments are positional, so their order must match the constructor of
                // InboxItemTuple.
                _item = InboxItemTuple(_tmpItemId,_tmpReservationId,_tmpBody,_tmpSubject,_tmpType,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpActionStatus,_tmpSupportCaseId,_tmpTaskId,_tmpTicketId)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the same rows as findByReservationId, but as a Flow. The SQL string is built once,
     * while the block below runs again on each emission.
     */
    public override fun observeByReservationId(reservationId: String): Flow<List<InboxItemTuple>> {
        val _sql: String = "Select * from InboxItem where reservationId = ? ORDER BY createdAt DESC"
        // createFlow watches the table named InboxItem and reruns the block when that table
        // changes. Any write through this DAO therefore triggers a new list.
        return createFlow(__db, false, arrayOf("InboxItem")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, reservationId)
                // The column lookup and row mapping repeat findByReservationId line for line. A
                // schema change has to be applied in both places.
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
                val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfActionStatus: Int = getColumnIndexOrThrow(_stmt, "actionStatus")
                val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
                val _result: MutableList<InboxItemTuple> = mutableListOf()
                while (_stmt.step()) {
                    val _item: InboxItemTuple
                    val _tmpItemId: Int
                    _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
                    val _tmpReservationId: String
                    _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
                    val _tmpBody: String?
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody)
                    }
                    val _tmpSubject: String
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    val _tmpType: InboxItemType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = __inboxItemTypeTypeConverter.sealInboxItemType(_tmp)
                    val _tmpStatus: InboxItemStatus
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = __inboxItemStatusTypeConverter.sealInboxStatus(_tmp_1)
                    val _tmpCreatedAt: ZonedDateTime
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    // As in findByReservationId, a NULL timestamp throws inside the flow block,
                    // which surfaces as an error in the Flow collector.
                    _tmpCreatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                    val _tmpUpdatedAt: ZonedDateTime
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                    val _tmpActionStatus: InboxActionStatus
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfActionStatus)
                    _tmpActionStatus = __inboxActionStatusTypeConverter.sealInboxActionStatus(_tmp_4)
                    val _tmpSupportCaseId: String?
                    if (_stmt.isNull(_columnIndexOfSupportCaseId)) {
                        _tmpSupportCaseId = null
                    } else {
                        _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
                    }
                    val _tmpTaskId: String?
                    if (_stmt.isNull(_columnIndexOfTaskId)) {
                        _tmpTaskId = null
                    } else {
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                    }
                    val _tmpTicketId: String?
                    if (_stmt.isNull(_columnIndexOfTicketId)) {
                        _tmpTicketId = null
                    } else {
                        _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
                    }
                    _item = InboxItemTuple(_tmpItemId,_tmpReservationId,_tmpBody,_tmpSubject,_tmpType,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpActionStatus,_tmpSupportCaseId,_tmpTaskId,_tmpTicketId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads with a read-only connection and no transaction. itemId is the key used by the update
     * adapter's WHERE clause.
     */
    public override suspend fun getByItemId(itemId: Int): InboxItemTuple? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM InboxItem WHERE itemId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The Int key is widened to Long to match the integer column.
            _stmt.bindLong(_argIndex, itemId.toLong())
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfActionStatus: Int = getColumnIndexOrThrow(_stmt, "actionStatus")
            val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
            val _result: InboxItemTuple?
            if (_stmt.step()) {
                val _tmpItemId: Int
                _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
                val _tmpReservationId: String
                _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                val _tmpSubject: String
                _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                val _tmpType: InboxItemType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                _tmpType = __inboxItemTypeTypeConverter.sealInboxItemType(_tmp)
                val _tmpStatus: InboxItemStatus
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfStatus)
                _tmpStatus = __inboxItemStatusTypeConverter.sealInboxStatus(_tmp_1)
                val _tmpCreatedAt: ZonedDateTime
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                _tmpCreatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                val _tmpUpdatedAt: ZonedDateTime
                val _tmp_3: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                _tmpUpdatedAt = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_3) ?: error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                val _tmpActionStatus: InboxActionStatus
                val _tmp_4: String
                _tmp_4 = _stmt.getText(_columnIndexOfActionStatus)
                _tmpActionStatus = __inboxActionStatusTypeConverter.sealInboxActionStatus(_tmp_4)
                val _tmpSupportCaseId: String?
                if (_stmt.isNull(_columnIndexOfSupportCaseId)) {
                    _tmpSupportCaseId = null
                } else {
                    _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
                }
                val _tmpTaskId: String?
                if (_stmt.isNull(_columnIndexOfTaskId)) {
                    _tmpTaskId = null
                } else {
                    _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                }
                val _tmpTicketId: String?
                if (_stmt.isNull(_columnIndexOfTicketId)) {
                    _tmpTicketId = null
                } else {
                    _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
                }
                _result = InboxItemTuple(_tmpItemId,_tmpReservationId,_tmpBody,_tmpSubject,_tmpType,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpActionStatus,_tmpSupportCaseId,_tmpTaskId,_tmpTicketId)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Emits a count of rows that match the reservation and status and whose type is not in the
     * given list. Callers pass status and types as the raw text stored by the converters.
     */
    public override fun countUnreadInboxItems(
        reservationId: String,
        status: String,
        excludeInboxItemTypes: List<String>,
    ): Flow<Int> {
        // The SQL is assembled on every call because the number of placeholders depends on
        // excludeInboxItemTypes. For example, two types give "type NOT IN (?,?)".
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("Select count(itemId)")
        _stringBuilder.append("\n")
        _stringBuilder.append("            from InboxItem")
        _stringBuilder.append("\n")
        _stringBuilder.append("            where reservationId = ?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND status = ?")
        _stringBuilder.append("\n")
        _stringBuilder.append("                AND type NOT IN (")
        val _inputSize: Int = excludeInboxItemTypes.size
        // Appends one "?" per list element, separated by commas. With an empty list, nothing is
        // written between the parentheses.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return createFlow(__db, false, arrayOf("InboxItem")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Binding order follows the placeholders: reservationId at 1, status at 2, then
                // each excluded type from index 3 in list order. For a list of two, the types go
                // at indices 3 and 4.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, reservationId)
                _argIndex = 2
                _stmt.bindText(_argIndex, status)
                _argIndex = 3
                for (_item: String in excludeInboxItemTypes) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result: Int
                // A count query yields a single row. The fallback of 0 only applies if no row
                // comes back at all.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count is the only column, so it is read at index 0 and narrowed to Int.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only the actionStatus column of one row, in a writable transaction. Its text comes
     * from __InboxActionStatus_enumToString rather than from the converter field, so both mappings
     * must produce text that sealInboxActionStatus can read.
     */
    public override suspend fun updateStatus(itemId: Int, actionStatus: InboxActionStatus): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE InboxItem SET actionStatus = ? WHERE itemId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, __InboxActionStatus_enumToString(actionStatus))
            _argIndex = 2
            _stmt.bindLong(_argIndex, itemId.toLong())
            // A single step executes the UPDATE. No row count is returned, so an unknown itemId
            // goes unnoticed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each of the four constants to its name. The when is exhaustive, so adding a constant to
     * InboxActionStatus requires a new branch here.
     */
    private fun __InboxActionStatus_enumToString(_value: InboxActionStatus): String = when (_value)
        {
        InboxActionStatus.UNDEFINED ->
            "UNDEFINED"
        InboxActionStatus.PENDING -> "PENDING"
        InboxActionStatus.EXECUTED -> "EXECUTED"
        InboxActionStatus.FAILED -> "FAILED"
    }

    /**
     * getRequiredConverters reports an empty list, because the three converters used here are
     * created as fields of this class.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
