/*
 * Stores a MoveInEntity as one flat MoveIn row and reads it back together with its photos from
 * MoveInPhotos. On insert, a single reusable adapter flattens the entity, its optional assigned
 * user, its arrangement and both instruction sets into 21 positional parameters, then writes them
 * inside a suspending write transaction. Reading produces a Flow that reruns its query whenever
 * MoveIn or MoveInPhotos change. Each run steps the same statement twice: first to collect
 * reservationId keys, then, after a reset and a batched photo fetch, to build one result from the
 * first row, or null when there is none.
 */
package com.soldevik.guestapp.database.movein

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.ZonedDateTime

@Suppress("ktlint:standard:ClassNaming", "ktlint:standard:Filename")
public class MoveInDao_Impl(
    private val __db: RoomDatabase,
) : MoveInDao {
    /**
     * Built once in init and reused by every insert call, so the SQL text and the bind layout are
     * defined in exactly one place.
     */
    private val __insertAdapterOfMoveInEntity: EntityInsertAdapter<MoveInEntity>

    init {
        this.__insertAdapterOfMoveInEntity =
            object : EntityInsertAdapter<MoveInEntity>() {
                // INSERT OR REPLACE makes a row that conflicts on a unique key replace the stored
                // row instead of failing. The column order here fixes parameter positions 1 to 21,
                // which bind must follow exactly.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `MoveIn` (`reservationId`,`minDate`,`maxDate`,`selectedDateStart`,`selectedDateEnd`,`state`,`isSelfCheckIn`,`firstName`,`lastName`,`phone`,`id`,`building_showSensitiveData`,`building_code`,`building_html`,`building_markdown`,`building_type`,`apartment_showSensitiveData`,`apartment_code`,`apartment_html`,`apartment_markdown`,`apartment_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Fills the 21 placeholders in the order of createQuery. Dates pass through
                // ZonedDateTimeTypeConverter, booleans become 1 or 0, and nullable values become
                // SQL NULL.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MoveInEntity,
                ) {
                    statement.bindText(1, entity.reservationId)
                    // A null Long from the converter is stored as NULL. The reader later rejects
                    // NULL for minDate, maxDate and selectedDateStart, and accepts it only for
                    // selectedDateEnd.
                    val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.minDate)
                    if (_tmp == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, _tmp)
                    }
                    val _tmp_1: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.maxDate)
                    if (_tmp_1 == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, _tmp_1)
                    }
                    val _tmp_2: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.selectedDateStart)
                    if (_tmp_2 == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, _tmp_2)
                    }
                    val _tmp_3: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.selectedDateEnd)
                    if (_tmp_3 == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindLong(5, _tmp_3)
                    }
                    statement.bindText(6, entity.state)
                    // Stored as 1 or 0. The reader treats any nonzero value as true.
                    val _tmp_4: Int = if (entity.isSelfCheckIn) 1 else 0
                    statement.bindLong(7, _tmp_4.toLong())
                    // The optional user is embedded as three columns. An absent user writes NULL
                    // to all three, and the reader rebuilds null only when all three are NULL.
                    val _tmpAssignedUser: AssignedUserEntity? = entity.assignedUser
                    if (_tmpAssignedUser != null) {
                        statement.bindText(8, _tmpAssignedUser.firstName)
                        statement.bindText(9, _tmpAssignedUser.lastName)
                        statement.bindText(10, _tmpAssignedUser.phone)
                    } else {
                        statement.bindNull(8)
                        statement.bindNull(9)
                        statement.bindNull(10)
                    }
                    // The arrangement is required, and its id goes to column 11. Its two
                    // instruction sets follow as prefixed column groups.
                    val _tmpSelectedArrangement: ArrangementEntity = entity.selectedArrangement
                    statement.bindText(11, _tmpSelectedArrangement.id)
                    // Building instructions fill columns 12 to 16 under the building_ prefix. Only
                    // code may be NULL.
                    val _tmpBuildingInstructions: InstructionsEntity = _tmpSelectedArrangement.buildingInstructions
                    val _tmp_5: Int = if (_tmpBuildingInstructions.showSensitiveData) 1 else 0
                    statement.bindLong(12, _tmp_5.toLong())
                    val _tmp_6: String? = _tmpBuildingInstructions.code
                    if (_tmp_6 == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmp_6)
                    }
                    statement.bindText(14, _tmpBuildingInstructions.html)
                    statement.bindText(15, _tmpBuildingInstructions.markdown)
                    statement.bindText(16, _tmpBuildingInstructions.type)
                    // Apartment instructions fill columns 17 to 21 with the same layout under the
                    // apartment_ prefix.
                    val _tmpApartmentInstructions: InstructionsEntity = _tmpSelectedArrangement.apartmentInstructions
                    val _tmp_7: Int = if (_tmpApartmentInstructions.showSensitiveData) 1 else 0
                    statement.bindLong(17, _tmp_7.toLong())
                    val _tmp_8: String? = _tmpApartmentInstructions.code
                    if (_tmp_8 == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindText(18, _tmp_8)
                    }
                    statement.bindText(19, _tmpApartmentInstructions.html)
                    statement.bindText(20, _tmpApartmentInstructions.markdown)
                    statement.bindText(21, _tmpApartmentInstructions.type)
                }
            }
    }

    /**
     * Runs as a write inside a transaction (not read-only, in transaction) and suspends until the
     * row is stored.
     */
    public override suspend fun insert(entity: MoveInEntity): Unit = performSuspending(this.__db, false, true) { _connection: SQLiteConnection ->
        this.__insertAdapterOfMoveInEntity.insert(_connection, entity)
    }

    /**
     * Emits the move-in for one reservation together with its photos, or null when no row matches,
     * and emits again after later writes.
     */
    public override fun observeByReservationId(reservationId: String): Flow<MoveInWithPhotosEntity?> {
        // This can match several rows, but only the first row stepped becomes the result.
        val _sql: String = "SELECT * FROM MoveIn WHERE reservationId = ?"
        // Listing both tables makes photo changes rerun the query as well. Running in a
        // transaction keeps the row read and the photo read consistent with each other.
        return createFlow(this.__db, true, arrayOf<String>("MoveInPhotos", "MoveIn"), { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, reservationId)
                // Indices are looked up by name because SELECT * follows the table definition. A
                // missing column throws.
                val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
                val _columnIndexOfMinDate: Int = getColumnIndexOrThrow(_stmt, "minDate")
                val _columnIndexOfMaxDate: Int = getColumnIndexOrThrow(_stmt, "maxDate")
                val _columnIndexOfSelectedDateStart: Int = getColumnIndexOrThrow(_stmt, "selectedDateStart")
                val _columnIndexOfSelectedDateEnd: Int = getColumnIndexOrThrow(_stmt, "selectedDateEnd")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfIsSelfCheckIn: Int = getColumnIndexOrThrow(_stmt, "isSelfCheckIn")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfShowSensitiveData: Int = getColumnIndexOrThrow(_stmt, "building_showSensitiveData")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "building_code")
                val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "building_html")
                val _columnIndexOfMarkdown: Int = getColumnIndexOrThrow(_stmt, "building_markdown")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "building_type")
                val _columnIndexOfShowSensitiveData_1: Int = getColumnIndexOrThrow(_stmt, "apartment_showSensitiveData")
                val _columnIndexOfCode_1: Int = getColumnIndexOrThrow(_stmt, "apartment_code")
                val _columnIndexOfHtml_1: Int = getColumnIndexOrThrow(_stmt, "apartment_html")
                val _columnIndexOfMarkdown_1: Int = getColumnIndexOrThrow(_stmt, "apartment_markdown")
                val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "apartment_type")
                // Maps each reservationId to a photo list. The first pass adds empty lists, and
                // the fetch helper fills them.
                val _collectionPhotos: ArrayMap<String, MutableList<PhotoEntity>> = ArrayMap<String, MutableList<PhotoEntity>>()
                // Visits every matching row. Repeated keys collapse to one entry, so each
                // reservationId is queried once.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfReservationId)
                    if (!_collectionPhotos.containsKey(_tmpKey)) {
                        _collectionPhotos.put(_tmpKey, ArrayList<PhotoEntity>())
                    }
                }
                // Rewinds the statement so that the next step reads the first row again. SQLite
                // keeps the bound reservationId across a reset.
                _stmt.reset()
                // Must run before the second pass, because the result takes its photo list
                // straight from this map.
                __fetchRelationshipMoveInPhotosAscomSoldevikGuestappDatabaseMoveinPhotoEntity(_connection, _collectionPhotos)
                val _result: MoveInWithPhotosEntity?
                if (_stmt.step()) {
                    val _tmpReservationId: String = _stmt.getText(_columnIndexOfReservationId)
                    val _tmpMinDate: ZonedDateTime
                    // A NULL column becomes a null Long. If the converter then returns null, error
                    // throws IllegalStateException and the exception leaves the flow block.
                    val _tmp: Long? = if (_stmt.isNull(_columnIndexOfMinDate)) null else _stmt.getLong(_columnIndexOfMinDate)
                    val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpMinDate = _tmp_1
                    }
                    val _tmpMaxDate: ZonedDateTime
                    val _tmp_2: Long? = if (_stmt.isNull(_columnIndexOfMaxDate)) null else _stmt.getLong(_columnIndexOfMaxDate)
                    val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpMaxDate = _tmp_3
                    }
                    val _tmpSelectedDateStart: ZonedDateTime
                    val _tmp_4: Long? = if (_stmt.isNull(_columnIndexOfSelectedDateStart)) null else _stmt.getLong(_columnIndexOfSelectedDateStart)
                    val _tmp_5: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_4)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
                    } else {
                        _tmpSelectedDateStart = _tmp_5
                    }
                    // The only date that may stay null. No check follows.
                    val _tmpSelectedDateEnd: ZonedDateTime?
                    val _tmp_6: Long? = if (_stmt.isNull(_columnIndexOfSelectedDateEnd)) null else _stmt.getLong(_columnIndexOfSelectedDateEnd)
                    _tmpSelectedDateEnd = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp_6)
                    val _tmpState: String = _stmt.getText(_columnIndexOfState)
                    // Any nonzero integer reads as true; for example, 2 gives true and 0 gives
                    // false.
                    val _tmpIsSelfCheckIn: Boolean = _stmt.getLong(_columnIndexOfIsSelfCheckIn).toInt() != 0
                    val _tmpAssignedUser: AssignedUserEntity?
                    if (_stmt.isNull(_columnIndexOfFirstName) && _stmt.isNull(_columnIndexOfLastName) && _stmt.isNull(_columnIndexOfPhone)) {
                        _tmpAssignedUser = null
                    } else {
                        val _tmpFirstName: String = _stmt.getText(_columnIndexOfFirstName)
                        val _tmpLastName: String = _stmt.getText(_columnIndexOfLastName)
                        val _tmpPhone: String = _stmt.getText(_columnIndexOfPhone)
                        _tmpAssignedUser =
                            AssignedUserEntity(
                                firstName = _tmpFirstName,
                                lastName = _tmpLastName,
                                phone = _tmpPhone,
                            )
                    }
                    // The arrangement id and the building_ and apartment_ groups are rebuilt into
                    // nested objects, reversing the flattening in bind.
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpBuildingInstructions: InstructionsEntity
                    val _tmpShowSensitiveData: Boolean = _stmt.getLong(_columnIndexOfShowSensitiveData).toInt() != 0
                    val _tmpCode: String? = if (_stmt.isNull(_columnIndexOfCode)) null else _stmt.getText(_columnIndexOfCode)
                    val _tmpHtml: String = _stmt.getText(_columnIndexOfHtml)
                    val _tmpMarkdown: String = _stmt.getText(_columnIndexOfMarkdown)
                    val _tmpType: String = _stmt.getText(_columnIndexOfType)
                    _tmpBuildingInstructions =
                        InstructionsEntity(
                            showSensitiveData = _tmpShowSensitiveData,
                            code = _tmpCode,
                            html = _tmpHtml,
                            markdown = _tmpMarkdown,
                            type = _tmpType,
                        )
                    val _tmpApartmentInstructions: InstructionsEntity
                    val _tmpShowSensitiveData_1: Boolean = _stmt.getLong(_columnIndexOfShowSensitiveData_1).toInt() != 0
                    val _tmpCode_1: String? = if (_stmt.isNull(_columnIndexOfCode_1)) null else _stmt.getText(_columnIndexOfCode_1)
                    val _tmpHtml_1: String = _stmt.getText(_columnIndexOfHtml_1)
                    val _tmpMarkdown_1: String = _stmt.getText(_columnIndexOfMarkdown_1)
                    val _tmpType_1: String = _stmt.getText(_columnIndexOfType_1)
                    _tmpApartmentInstructions =
                        InstructionsEntity(
                            showSensitiveData = _tmpShowSensitiveData_1,
                            code = _tmpCode_1,
                            html = _tmpHtml_1,
                            markdown = _tmpMarkdown_1,
                            type = _tmpType_1,
                        )
                    val _tmpSelectedArrangement: ArrangementEntity =
                        ArrangementEntity(id = _tmpId, buildingInstructions = _tmpBuildingInstructions, apartmentInstructions = _tmpApartmentInstructions)
                    val _tmpMoveIn: MoveInEntity =
                        MoveInEntity(
                            reservationId = _tmpReservationId,
                            minDate = _tmpMinDate,
                            maxDate = _tmpMaxDate,
                            selectedDateStart = _tmpSelectedDateStart,
                            selectedDateEnd = _tmpSelectedDateEnd,
                            state = _tmpState,
                            assignedUser = _tmpAssignedUser,
                            selectedArrangement = _tmpSelectedArrangement,
                            isSelfCheckIn = _tmpIsSelfCheckIn,
                        )
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfReservationId)
                    // The key was added for this row during the first pass, so getValue finds it.
                    // The list is empty when the reservation has no photos.
                    val _tmpPhotosCollection: List<PhotoEntity> = _collectionPhotos.getValue(_tmpKey_1)
                    _result = MoveInWithPhotosEntity(moveIn = _tmpMoveIn, photos = _tmpPhotosCollection)
                } else {
                    _result = null
                }
                // The value of the try block is what createFlow emits for this run.
                _result
            } finally {
                // Runs even when a NULL date throws above, so the statement is always released.
                _stmt.close()
            }
        })
    }

    /**
     * Fills the lists in the given map in place with PhotoEntity rows whose reservationId is one
     * of the map's keys. Keys with no photos keep their empty list.
     */
    private fun __fetchRelationshipMoveInPhotosAscomSoldevikGuestappDatabaseMoveinPhotoEntity(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<PhotoEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // With no keys there is nothing to match, so no query is prepared.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch them in smaller batches
        if (_map.size > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and calls this method on
            // each one. For example, 1000 keys take this path, while 999 keys go to the single
            // query below.
            recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, MutableList<PhotoEntity>> ->
                this.__fetchRelationshipMoveInPhotosAscomSoldevikGuestappDatabaseMoveinPhotoEntity(_connection, _tmpMap)
                Unit
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `reservationId`,`type`,`baseURL`,`filename`,`position` FROM `MoveInPhotos` WHERE `reservationId` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Appends one comma-separated placeholder per key; for example, 3 keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds each key to the next placeholder in iteration order, starting at 1, so the
        // placeholder count and the bound values line up.
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is found by name. If it is missing, the method returns with no lists
            // filled, and the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "reservationId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions that follow the explicit column list in the SELECT above.
            val _columnIndexOfReservationId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfBaseURL: Int = 2
            val _columnIndexOfFilename: Int = 3
            val _columnIndexOfPosition: Int = 4
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Rows whose key is not in this map are skipped. Rows are appended in the order
                // SQLite returns them, because the query has no ORDER BY and position is not used
                // to sort.
                val _values: MutableList<PhotoEntity>? = _map[_tmpKey]
                if (_values != null) {
                    val _item_1: PhotoEntity
                    val _tmpReservationId: String
                    _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpBaseURL: String
                    _tmpBaseURL = _stmt.getText(_columnIndexOfBaseURL)
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getText(_columnIndexOfFilename)
                    val _tmpPosition: Int
                    // Position is read as a Long and narrowed to Int.
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    _item_1 = PhotoEntity(reservationId = _tmpReservationId, type = _tmpType, baseURL = _tmpBaseURL, filename = _tmpFilename, position = _tmpPosition)
                    _values.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns no classes, because the date converter is called directly as an object rather
         * than supplied as an instance.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
