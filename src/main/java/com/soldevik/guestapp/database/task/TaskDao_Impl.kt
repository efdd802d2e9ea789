/*
 * Stores and reads guest tasks in the SQLite table `Task` through Room, mapping each `TaskEntity`
 * to one row of fifteen columns. The insert adapter flattens the optional cleaning details and
 * their optional frequency into five nullable columns. Every read path rebuilds the entity by
 * applying the date, list and service converters in reverse. The three `observe...` queries return
 * Flows that Room runs again whenever the `Task` table changes. `delete` removes rows by id and
 * blocks the calling thread, whereas `insert` suspends.
 */
package com.soldevik.guestapp.database.task

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.guestapp.database.ListTypeConverter
import com.soldevik.guestapp.database.LocalDateTypeConverter
import com.soldevik.guestapp.database.ZonedDateTimeTypeConverter
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import kotlin.reflect.KClass

/**
 * Implements `TaskDao` on top of the given `RoomDatabase`, which every query here runs against;
 * the insert adapter is built once per instance and reused for every `insert` call.
 */
@Suppress("UNCHECKED_CAST")
public class TaskDao_Impl(
  __db: RoomDatabase,
) : TaskDao {
  /**
   * Database handle passed to Room's `performSuspending`, `performBlocking` and `createFlow`,
   * which open the connections the statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Created once in `init`, so the INSERT text and its binding logic are not rebuilt for each call
   * to `insert`.
   */
  private val __insertAdapterOfTaskEntity: EntityInsertAdapter<TaskEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTaskEntity = object : EntityInsertAdapter<TaskEntity>() {
      // `INSERT OR REPLACE` makes SQLite delete any existing row that clashes on a unique or
      // primary key constraint and then write the new row, so re-inserting a task overwrites it.
      // The column order here fixes the 1-based bind indices used below, so any column added or
      // moved must be changed in both places.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Task` (`id`,`ticketId`,`reservationId`,`supportCaseId`,`status`,`from`,`to`,`groupType`,`createdAt`,`updatedAt`,`cleaningDays`,`cleaningInstances`,`cleaningServices`,`cleaningFrequencyType`,`cleaningOccurrences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        // Text columns 1–5 and 8 are bound straight from the entity, with no null branch.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.ticketId)
        statement.bindText(3, entity.reservationId)
        statement.bindText(4, entity.supportCaseId)
        statement.bindText(5, entity.status)
        // Each date is turned into a `Long?` by the converter, and a null result is stored as SQL
        // NULL rather than a number. The same pattern repeats for `to`, `createdAt` and
        // `updatedAt` in columns 7, 9 and 10.
        val _tmpFrom: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.from)
        if (_tmpFrom == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpFrom)
        }
        val _tmpTo: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.to)
        if (_tmpTo == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTo)
        }
        statement.bindText(8, entity.groupType)
        val _tmpCreatedAt: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.createdAt)
        if (_tmpCreatedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.updatedAt)
        if (_tmpUpdatedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpUpdatedAt)
        }
        // The embedded cleaning details occupy columns 11–15. When the entity has none, every one
        // of those columns is bound to NULL in the else branch at the end. The read paths rely on
        // that all-NULL pattern to give back a null `cleaningTaskDetails`.
        val _tmpCleaningTaskDetails: CleaningTaskDetailsEntity? = entity.cleaningTaskDetails
        if (_tmpCleaningTaskDetails != null) {
          // Days are packed into one string by the list converter, and a null result becomes NULL
          // in column 11.
          val _tmp: String? = ListTypeConverter.convertFromListOfStrings(_tmpCleaningTaskDetails.days)
          if (_tmp == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmp)
          }
          // Instances take two steps: the dates are first mapped to a list of epoch `Long`s, and
          // that list is then serialized to a string. The read side reverses both steps with the
          // single call `deserializeListOfEpoch`.
          val _tmp_1: List<Long>? = LocalDateTypeConverter.serializeListOfLocalDates(_tmpCleaningTaskDetails.instances)
          val _tmp_2: String? = LocalDateTypeConverter.serializeListOfEpoch(_tmp_1)
          if (_tmp_2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmp_2)
          }
          // `bindText` takes a non-null `String`, so column 13 always holds text whenever details
          // are present. That is why details that have no days, instances or frequency still read
          // back as a non-null object.
          statement.bindText(13,
              CleaningTaskServiceEntityConverter.fromCleaningTaskServices(_tmpCleaningTaskDetails.services))
          // The frequency nested inside the details fills columns 14 and 15. A null frequency
          // stores NULL in both, which the readers treat as "no frequency".
          val _tmpFrequency: CleaningTaskFrequencyEntity? = _tmpCleaningTaskDetails.frequency
          if (_tmpFrequency != null) {
            statement.bindText(14, _tmpFrequency.type)
            // Occurrences are stored as a `Long`, which SQLite's integer binding requires. The
            // value comes from an `Int`, so the reader's `toInt()` gives back the same number.
            statement.bindLong(15, _tmpFrequency.occurrences.toLong())
          } else {
            statement.bindNull(14)
            statement.bindNull(15)
          }
        } else {
          // No cleaning details: all five cleaning columns are bound to NULL so the readers
          // rebuild `cleaningTaskDetails` as null.
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
      }
    }
  }

  /**
   * Runs in a writable transaction (`false` = not read-only, `true` = in a transaction), so the
   * whole list is written together or, if one row fails, rolled back. The adapter runs its
   * prepared INSERT once for each entity in order. Later duplicates of an id therefore replace
   * earlier ones through the REPLACE rule.
   */
  public override suspend fun insert(taskEntities: List<TaskEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaskEntity.insert(_connection, taskEntities)
  }

  /**
   * Emits every task, and emits the full list again each time Room reports the `Task` table as
   * changed. An empty table yields an empty list.
   */
  public override fun observeAll(): Flow<List<TaskEntity>> {
    // The SELECT names every column in a fixed order, with the five cleaning columns first. The
    // hard-coded cursor indices below depend on this exact order: moving or adding a column here
    // without renumbering them would read the wrong fields.
    val _sql: String = "SELECT `cleaningDays`, `cleaningInstances`, `cleaningServices`, `cleaningFrequencyType`, `cleaningOccurrences`, `Task`.`id` AS `id`, `Task`.`ticketId` AS `ticketId`, `Task`.`reservationId` AS `reservationId`, `Task`.`supportCaseId` AS `supportCaseId`, `Task`.`status` AS `status`, `Task`.`from` AS `from`, `Task`.`to` AS `to`, `Task`.`groupType` AS `groupType`, `Task`.`createdAt` AS `createdAt`, `Task`.`updatedAt` AS `updatedAt` FROM Task"
    // `false` means the query is not wrapped in a transaction. `arrayOf("Task")` is the set of
    // tables whose changes make Room run this block again and emit a new list.
    return createFlow(__db, false, arrayOf("Task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These positions match the SELECT list above: 0–4 are the cleaning columns and 5–14 are
        // the base task columns. Unlike the `SELECT *` queries, no column lookup by name is done
        // here.
        val _cursorIndexOfDays: Int = 0
        val _cursorIndexOfInstances: Int = 1
        val _cursorIndexOfServices: Int = 2
        val _cursorIndexOfFrequencyType: Int = 3
        val _cursorIndexOfOccurrences: Int = 4
        val _cursorIndexOfId: Int = 5
        val _cursorIndexOfTicketId: Int = 6
        val _cursorIndexOfReservationId: Int = 7
        val _cursorIndexOfSupportCaseId: Int = 8
        val _cursorIndexOfStatus: Int = 9
        val _cursorIndexOfFrom: Int = 10
        val _cursorIndexOfTo: Int = 11
        val _cursorIndexOfGroupType: Int = 12
        val _cursorIndexOfCreatedAt: Int = 13
        val _cursorIndexOfUpdatedAt: Int = 14
        val _result: MutableList<TaskEntity> = mutableListOf()
        // Each `step()` moves to the next row and returns false once the rows are exhausted, so
        // the list gains one entity per row.
        while (_stmt.step()) {
          val _item: TaskEntity
          val _tmpId: String
          // Id, ticket, reservation, support case, status and group type are read as non-null text
          // with no NULL check.
          _tmpId = _stmt.getText(_cursorIndexOfId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_cursorIndexOfTicketId)
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_cursorIndexOfReservationId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_cursorIndexOfSupportCaseId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
          val _tmpFrom: Long?
          if (_stmt.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null
          } else {
            _tmpFrom = _stmt.getLong(_cursorIndexOfFrom)
          }
          // Whatever the converter returns for `from` and `to` is used as-is, null included, since
          // both fields are nullable in the entity.
          val _tmp: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpFrom)
          val _tmpTo: Long?
          if (_stmt.isNull(_cursorIndexOfTo)) {
            _tmpTo = null
          } else {
            _tmpTo = _stmt.getLong(_cursorIndexOfTo)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpTo)
          val _tmpGroupType: String
          _tmpGroupType = _stmt.getText(_cursorIndexOfGroupType)
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
          }
          val _tmp_2: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpCreatedAt)
          // `createdAt` is required. If the converter yields null, `error()` throws an
          // `IllegalStateException` that ends this Flow with an error. Because `error()` returns
          // `Nothing`, Kotlin smart-casts `_tmp_2` to non-null for the constructor call below.
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_2
          }
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
          }
          // `updatedAt` follows the same rule as `createdAt`: a null conversion stops the read
          // with an exception.
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpUpdatedAt)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_3
          }
          val _tmpCleaningTaskDetails: CleaningTaskDetailsEntity?
          val _tmpStmtContainsNullCleaningColumns: Boolean
          // The details object is dropped only when all five cleaning columns are NULL, which
          // matches what the insert adapter writes for absent details. If even one column has a
          // value, for example only `cleaningServices`, a details object is built.
          _tmpStmtContainsNullCleaningColumns = _stmt.isNull(_cursorIndexOfDays) &&
              _stmt.isNull(_cursorIndexOfInstances) && _stmt.isNull(_cursorIndexOfServices) &&
              _stmt.isNull(_cursorIndexOfFrequencyType) &&
              _stmt.isNull(_cursorIndexOfOccurrences)
          if (_tmpStmtContainsNullCleaningColumns) {
            _tmpCleaningTaskDetails = null
          } else {
            val _tmpDays: List<String>?
            val _tmp_4: String?
            if (_stmt.isNull(_cursorIndexOfDays)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_cursorIndexOfDays)
            }
            _tmpDays = ListTypeConverter.convertToListOfStrings(_tmp_4)
            val _tmpInstances: List<LocalDate>
            val _tmp_5: String?
            if (_stmt.isNull(_cursorIndexOfInstances)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfInstances)
            }
            // Instances must decode to a non-null list. A NULL column or an unparseable string
            // that makes the converter return null ends the read with an exception.
            val _tmp_6: List<LocalDate>? = LocalDateTypeConverter.deserializeListOfEpoch(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<org.threeten.bp.LocalDate>', but it was NULL.")
            } else {
              _tmpInstances = _tmp_6
            }
            val _tmpServices: List<CleaningTaskServiceEntity>
            val _tmp_7: String
            // Services are read as text and decoded by the service converter. A null decode result
            // throws, because `services` is non-null in the details entity.
            _tmp_7 = _stmt.getText(_cursorIndexOfServices)
            val _tmp_8: List<CleaningTaskServiceEntity>? =
                CleaningTaskServiceEntityConverter.toCleaningTaskServices(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<com.soldevik.guestapp.database.task.CleaningTaskServiceEntity>', but it was NULL.")
            } else {
              _tmpServices = _tmp_8
            }
            val _tmpFrequency: CleaningTaskFrequencyEntity?
            val _tmpStmtContainsNullFrequencyColumns: Boolean
            // Frequency is absent only when both of its columns are NULL. Otherwise the type is
            // read as text and the occurrences are narrowed from `Long` to `Int`. For example, a
            // stored 3 becomes `occurrences = 3`.
            _tmpStmtContainsNullFrequencyColumns =
                _stmt.isNull(_cursorIndexOfFrequencyType) &&
                _stmt.isNull(_cursorIndexOfOccurrences)
            if (_tmpStmtContainsNullFrequencyColumns) {
              _tmpFrequency = null
            } else {
              val _tmpType: String
              _tmpType = _stmt.getText(_cursorIndexOfFrequencyType)
              val _tmpOccurrences: Int
              _tmpOccurrences = _stmt.getLong(_cursorIndexOfOccurrences).toInt()
              _tmpFrequency = CleaningTaskFrequencyEntity(
                type = _tmpType,
                occurrences = _tmpOccurrences,
              )
            }
            // The details combine the nullable days, the required instances and services, and the
            // optional frequency decoded above.
            _tmpCleaningTaskDetails = CleaningTaskDetailsEntity(
              days = _tmpDays,
              instances = _tmpInstances,
              services = _tmpServices,
              frequency = _tmpFrequency,
            )
          }
          // The entity uses the converted dates, with `createdAt` and `updatedAt` already proven
          // non-null above, together with the details or null.
          _item = TaskEntity(
            id = _tmpId,
            ticketId = _tmpTicketId,
            reservationId = _tmpReservationId,
            supportCaseId = _tmpSupportCaseId,
            status = _tmpStatus,
            from = _tmp,
            to = _tmp_1,
            groupType = _tmpGroupType,
            createdAt = _tmp_2,
            updatedAt = _tmp_3,
            cleaningTaskDetails = _tmpCleaningTaskDetails,
          )
          _result.add(_item)
        }
        // The finished list is the value of the `try` block and becomes the Flow's next emission.
        _result
      } finally {
        // Closing in `finally` frees the statement even when an `error()` above aborts the read in
        // the middle of a row.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the tasks whose `supportCaseId` equals the argument and re-emits when `Task` changes.
   * Each row is decoded with the same rules as `observeAll`, and no match gives an empty list.
   */
  public override fun observeBySupportCaseId(supportCaseId: String): Flow<List<TaskEntity>> {
    val _sql: String = "SELECT * FROM Task WHERE supportCaseId = ?"
    return createFlow(__db, false, arrayOf("Task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        // SQL parameters are 1-based, and the single `?` takes the requested support case id as
        // text.
        _stmt.bindText(_argIndex, supportCaseId)
        // With `SELECT *` the column positions are looked up by name once per run.
        // `getColumnIndexOrThrow` throws if a column is missing from the result, so a renamed
        // column fails loudly instead of misreading data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "cleaningDays")
        val _columnIndexOfInstances: Int = getColumnIndexOrThrow(_stmt, "cleaningInstances")
        val _columnIndexOfServices: Int = getColumnIndexOrThrow(_stmt, "cleaningServices")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "cleaningFrequencyType")
        val _columnIndexOfOccurrences: Int = getColumnIndexOrThrow(_stmt, "cleaningOccurrences")
        val _result: MutableList<TaskEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpFrom: Long?
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null
          } else {
            _tmpFrom = _stmt.getLong(_columnIndexOfFrom)
          }
          val _tmp: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpFrom)
          val _tmpTo: Long?
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null
          } else {
            _tmpTo = _stmt.getLong(_columnIndexOfTo)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpTo)
          val _tmpGroupType: String
          _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpCreatedAt)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_2
          }
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpUpdatedAt)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_3
          }
          val _tmpCleaningTaskDetails: CleaningTaskDetailsEntity?
          val _tmpStmtContainsNullCleaningColumns: Boolean
          // Same all-NULL test as in `observeAll`: a null details object is returned only when no
          // cleaning column holds a value.
          _tmpStmtContainsNullCleaningColumns = _stmt.isNull(_columnIndexOfDays) &&
              _stmt.isNull(_columnIndexOfInstances) && _stmt.isNull(_columnIndexOfServices) &&
              _stmt.isNull(_columnIndexOfFrequencyType) &&
              _stmt.isNull(_columnIndexOfOccurrences)
          if (_tmpStmtContainsNullCleaningColumns) {
            _tmpCleaningTaskDetails = null
          } else {
            val _tmpDays: List<String>?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfDays)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfDays)
            }
            _tmpDays = ListTypeConverter.convertToListOfStrings(_tmp_4)
            val _tmpInstances: List<LocalDate>
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfInstances)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfInstances)
            }
            val _tmp_6: List<LocalDate>? = LocalDateTypeConverter.deserializeListOfEpoch(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<org.threeten.bp.LocalDate>', but it was NULL.")
            } else {
              _tmpInstances = _tmp_6
            }
            val _tmpServices: List<CleaningTaskServiceEntity>
            val _tmp_7: String
            _tmp_7 = _stmt.getText(_columnIndexOfServices)
            val _tmp_8: List<CleaningTaskServiceEntity>? =
                CleaningTaskServiceEntityConverter.toCleaningTaskServices(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<com.soldevik.guestapp.database.task.CleaningTaskServiceEntity>', but it was NULL.")
            } else {
              _tmpServices = _tmp_8
            }
            // The frequency is inlined here without a named flag, but the rule is the same: null
            // only if both the type and the occurrences are NULL.
            val _tmpFrequency: CleaningTaskFrequencyEntity?
            if (_stmt.isNull(_columnIndexOfFrequencyType) &&
                _stmt.isNull(_columnIndexOfOccurrences)) {
              _tmpFrequency = null
            } else {
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfFrequencyType)
              val _tmpOccurrences: Int
              _tmpOccurrences = _stmt.getLong(_columnIndexOfOccurrences).toInt()
              _tmpFrequency = CleaningTaskFrequencyEntity(
                type = _tmpType,
                occurrences = _tmpOccurrences,
              )
            }
            _tmpCleaningTaskDetails = CleaningTaskDetailsEntity(
              days = _tmpDays,
              instances = _tmpInstances,
              services = _tmpServices,
              frequency = _tmpFrequency,
            )
          }
          _item = TaskEntity(
            id = _tmpId,
            ticketId = _tmpTicketId,
            reservationId = _tmpReservationId,
            supportCaseId = _tmpSupportCaseId,
            status = _tmpStatus,
            from = _tmp,
            to = _tmp_1,
            groupType = _tmpGroupType,
            createdAt = _tmp_2,
            updatedAt = _tmp_3,
            cleaningTaskDetails = _tmpCleaningTaskDetails,
          )
          _result.add(_item)
        }
        // Rows whose support case id differs are filtered out in SQL, so the list holds only
        // matching tasks, in the order SQLite returns them.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the tasks linked to one reservation and re-runs the query on each change to `Task`. The
   * decoding matches `observeBySupportCaseId`, including the exceptions for null dates, instances
   * or services.
   */
  public override fun observeByReservationId(reservationId: String): Flow<List<TaskEntity>> {
    val _sql: String = "SELECT * FROM Task WHERE reservationId = ?"
    return createFlow(__db, false, arrayOf("Task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        // Binds the reservation id to the one placeholder in the WHERE clause.
        _stmt.bindText(_argIndex, reservationId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "cleaningDays")
        val _columnIndexOfInstances: Int = getColumnIndexOrThrow(_stmt, "cleaningInstances")
        val _columnIndexOfServices: Int = getColumnIndexOrThrow(_stmt, "cleaningServices")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "cleaningFrequencyType")
        val _columnIndexOfOccurrences: Int = getColumnIndexOrThrow(_stmt, "cleaningOccurrences")
        val _result: MutableList<TaskEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpFrom: Long?
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null
          } else {
            _tmpFrom = _stmt.getLong(_columnIndexOfFrom)
          }
          val _tmp: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpFrom)
          val _tmpTo: Long?
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null
          } else {
            _tmpTo = _stmt.getLong(_columnIndexOfTo)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpTo)
          val _tmpGroupType: String
          _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpCreatedAt)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_2
          }
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpUpdatedAt)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_3
          }
          val _tmpCleaningTaskDetails: CleaningTaskDetailsEntity?
          val _tmpStmtContainsNullCleaningColumns: Boolean
          // Details are omitted only when all five cleaning columns are NULL for this row.
          _tmpStmtContainsNullCleaningColumns = _stmt.isNull(_columnIndexOfDays) &&
              _stmt.isNull(_columnIndexOfInstances) && _stmt.isNull(_columnIndexOfServices) &&
              _stmt.isNull(_columnIndexOfFrequencyType) &&
              _stmt.isNull(_columnIndexOfOccurrences)
          if (_tmpStmtContainsNullCleaningColumns) {
            _tmpCleaningTaskDetails = null
          } else {
            val _tmpDays: List<String>?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfDays)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfDays)
            }
            _tmpDays = ListTypeConverter.convertToListOfStrings(_tmp_4)
            val _tmpInstances: List<LocalDate>
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfInstances)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfInstances)
            }
            val _tmp_6: List<LocalDate>? = LocalDateTypeConverter.deserializeListOfEpoch(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<org.threeten.bp.LocalDate>', but it was NULL.")
            } else {
              _tmpInstances = _tmp_6
            }
            val _tmpServices: List<CleaningTaskServiceEntity>
            val _tmp_7: String
            _tmp_7 = _stmt.getText(_columnIndexOfServices)
            val _tmp_8: List<CleaningTaskServiceEntity>? =
                CleaningTaskServiceEntityConverter.toCleaningTaskServices(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<com.soldevik.guestapp.database.task.CleaningTaskServiceEntity>', but it was NULL.")
            } else {
              _tmpServices = _tmp_8
            }
            // Builds a frequency only when at least one of its two columns is set.
            val _tmpFrequency: CleaningTaskFrequencyEntity?
            if (_stmt.isNull(_columnIndexOfFrequencyType) &&
                _stmt.isNull(_columnIndexOfOccurrences)) {
              _tmpFrequency = null
            } else {
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfFrequencyType)
              val _tmpOccurrences: Int
              _tmpOccurrences = _stmt.getLong(_columnIndexOfOccurrences).toInt()
              _tmpFrequency = CleaningTaskFrequencyEntity(
                type = _tmpType,
                occurrences = _tmpOccurrences,
              )
            }
            _tmpCleaningTaskDetails = CleaningTaskDetailsEntity(
              days = _tmpDays,
              instances = _tmpInstances,
              services = _tmpServices,
              frequency = _tmpFrequency,
            )
          }
          _item = TaskEntity(
            id = _tmpId,
            ticketId = _tmpTicketId,
            reservationId = _tmpReservationId,
            supportCaseId = _tmpSupportCaseId,
            status = _tmpStatus,
            from = _tmp,
            to = _tmp_1,
            groupType = _tmpGroupType,
            createdAt = _tmp_2,
            updatedAt = _tmp_3,
            cleaningTaskDetails = _tmpCleaningTaskDetails,
          )
          _result.add(_item)
        }
        // An empty result set, meaning no task for this reservation, emits an empty list rather
        // than failing.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the one task with the given id, or null while no such row exists. It emits again after
   * any change to `Task`, even changes to other rows.
   */
  public override fun observeTask(taskId: String): Flow<TaskEntity?> {
    val _sql: String = "SELECT * FROM Task WHERE id = ?"
    return createFlow(__db, false, arrayOf("Task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTicketId: Int = getColumnIndexOrThrow(_stmt, "ticketId")
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "cleaningDays")
        val _columnIndexOfInstances: Int = getColumnIndexOrThrow(_stmt, "cleaningInstances")
        val _columnIndexOfServices: Int = getColumnIndexOrThrow(_stmt, "cleaningServices")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "cleaningFrequencyType")
        val _columnIndexOfOccurrences: Int = getColumnIndexOrThrow(_stmt, "cleaningOccurrences")
        val _result: TaskEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTicketId: String
          _tmpTicketId = _stmt.getText(_columnIndexOfTicketId)
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpFrom: Long?
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null
          } else {
            _tmpFrom = _stmt.getLong(_columnIndexOfFrom)
          }
          val _tmp: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpFrom)
          val _tmpTo: Long?
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null
          } else {
            _tmpTo = _stmt.getLong(_columnIndexOfTo)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpTo)
          val _tmpGroupType: String
          _tmpGroupType = _stmt.getText(_columnIndexOfGroupType)
          val _tmpCreatedAt: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpCreatedAt)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_2
          }
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmpUpdatedAt)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmp_3
          }
          val _tmpCleaningTaskDetails: CleaningTaskDetailsEntity?
          val _tmpStmtContainsNullCleaningColumns: Boolean
          // Applies the same all-NULL rule as the list queries to decide whether the task has
          // cleaning details.
          _tmpStmtContainsNullCleaningColumns = _stmt.isNull(_columnIndexOfDays) &&
              _stmt.isNull(_columnIndexOfInstances) && _stmt.isNull(_columnIndexOfServices) &&
              _stmt.isNull(_columnIndexOfFrequencyType) &&
              _stmt.isNull(_columnIndexOfOccurrences)
          if (_tmpStmtContainsNullCleaningColumns) {
            _tmpCleaningTaskDetails = null
          } else {
            val _tmpDays: List<String>?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfDays)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfDays)
            }
            _tmpDays = ListTypeConverter.convertToListOfStrings(_tmp_4)
            val _tmpInstances: List<LocalDate>
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfInstances)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfInstances)
            }
            val _tmp_6: List<LocalDate>? = LocalDateTypeConverter.deserializeListOfEpoch(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<org.threeten.bp.LocalDate>', but it was NULL.")
            } else {
              _tmpInstances = _tmp_6
            }
            val _tmpServices: List<CleaningTaskServiceEntity>
            val _tmp_7: String
            _tmp_7 = _stmt.getText(_columnIndexOfServices)
            val _tmp_8: List<CleaningTaskServiceEntity>? =
                CleaningTaskServiceEntityConverter.toCleaningTaskServices(_tmp_7)
            if (_tmp_8 == null) {
              error("Expected NON-NULL 'kotlin.collections.List<com.soldevik.guestapp.database.task.CleaningTaskServiceEntity>', but it was NULL.")
            } else {
              _tmpServices = _tmp_8
            }
            // Frequency for the single task: null only if both of its columns are NULL.
            val _tmpFrequency: CleaningTaskFrequencyEntity?
            if (_stmt.isNull(_columnIndexOfFrequencyType) &&
                _stmt.isNull(_columnIndexOfOccurrences)) {
              _tmpFrequency = null
            } else {
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfFrequencyType)
              val _tmpOccurrences: Int
              _tmpOccurrences = _stmt.getLong(_columnIndexOfOccurrences).toInt()
              _tmpFrequency = CleaningTaskFrequencyEntity(
                type = _tmpType,
                occurrences = _tmpOccurrences,
              )
            }
            _tmpCleaningTaskDetails = CleaningTaskDetailsEntity(
              days = _tmpDays,
              instances = _tmpInstances,
              services = _tmpServices,
              frequency = _tmpFrequency,
            )
          }
          // The one matching row becomes the emitted entity.
          _result = TaskEntity(
            id = _tmpId,
            ticketId = _tmpTicketId,
            reservationId = _tmpReservationId,
            supportCaseId = _tmpSupportCaseId,
            status = _tmpStatus,
            from = _tmp,
            to = _tmp_1,
            groupType = _tmpGroupType,
            createdAt = _tmp_2,
            updatedAt = _tmp_3,
            cleaningTaskDetails = _tmpCleaningTaskDetails,
          )
        } else {
          // No row for this id gives null, so observers see a deleted or not-yet-inserted task as
          // null instead of an error.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every task whose id is in the list, in a writable transaction, blocking the calling
   * thread until done. Ids with no matching row are skipped without error.
   */
  public override fun delete(taskIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Task WHERE id IN (")
    val _inputSize: Int = taskIds.size
    // Appends one comma-separated `?` per id. For 3 ids the SQL becomes `DELETE FROM Task WHERE id
    // IN (?,?,?)`. The statement text therefore changes with the list size and is built anew on
    // every call.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // `false` marks the work as a write, and `true` runs it in a transaction. Because the call
    // blocks, it should not run on a thread that must stay responsive.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds each id to its placeholder in list order, starting at index 1, so the number of
        // bound values equals the number of `?` marks.
        var _argIndex: Int = 1
        for (_item: String in taskIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // One `step()` runs the DELETE. The statement is closed in `finally` whether or not it
        // succeeds.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes for Room to supply: every converter in this class is called on
     * its type name rather than on an instance handed in at database build time.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
