/*
 * Stores and watches one cleaning configuration row per reservation in the CleaningConfiguration
 * table through Room. insert binds the enabled flag as 0 or 1 and turns the nested configuration
 * into text with CleaningConfigurationDetailsEntityConverter. observeByReservationId reverses
 * this, reading nonzero as true and parsing the text back into the details object. The flow
 * re-runs its query whenever the CleaningConfiguration table is reported as changed, so writes
 * made through insert can reach observers.
 */
package com.soldevik.guestapp.database.cleaning

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CleaningDao_Impl(
  __db: RoomDatabase,
) : CleaningDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCleaningConfigurationEntity:
      EntityInsertAdapter<CleaningConfigurationEntity>
  init {
    this.__db = __db
    // The binding order must match the three placeholders in createQuery: reservationId, enabled,
    // configuration. Because of OR REPLACE, a row that conflicts on a key is replaced instead of
    // raising an error.
    this.__insertAdapterOfCleaningConfigurationEntity = object :
        EntityInsertAdapter<CleaningConfigurationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CleaningConfiguration` (`reservationId`,`enabled`,`configuration`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CleaningConfigurationEntity) {
        statement.bindText(1, entity.reservationId)
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpConfiguration: CleaningConfigurationDetailsEntity? = entity.configuration
        // A null configuration skips the converter and is stored as SQL NULL, which the reader
        // maps back to null.
        val _tmp_1: String? = if (_tmpConfiguration == null) null else
            CleaningConfigurationDetailsEntityConverter.serializeCleaningConfigurationDetailsEntity(_tmpConfiguration)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and suspends instead of blocking the
   * caller.
   */
  public override suspend fun insert(cleaningConfigurationEntity: CleaningConfigurationEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCleaningConfigurationEntity.insert(_connection, cleaningConfigurationEntity)
  }

  public override fun observeByReservationId(reservationId: String):
      Flow<CleaningConfigurationEntity?> {
    val _sql: String = "SELECT * FROM CleaningConfiguration WHERE reservationId = ?"
    return createFlow(__db, true, arrayOf("CleaningConfiguration")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reservationId)
        // Each lookup throws if the result set lacks that column.
        val _columnIndexOfReservationId: Int = getColumnIndexOrThrow(_stmt, "reservationId")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfConfiguration: Int = getColumnIndexOrThrow(_stmt, "configuration")
        val _result: CleaningConfigurationEntity?
        if (_stmt.step()) {
          val _tmpReservationId: String
          _tmpReservationId = _stmt.getText(_columnIndexOfReservationId)
          val _tmpEnabled: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, so 2 becomes true and 0 becomes false.
          _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
          _tmpEnabled = _tmp != 0
          val _tmpConfiguration: CleaningConfigurationDetailsEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfConfiguration)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfConfiguration)
          }
          _tmpConfiguration = if (_tmp_1 == null) null else
              CleaningConfigurationDetailsEntityConverter.deserializeCleaningConfigurationDetailsEntity(_tmp_1)
          _result = CleaningConfigurationEntity(_tmpReservationId, _tmpEnabled, _tmpConfiguration)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement even when reading or conversion throws.
        _stmt.close()
      }
    }
  }
  public companion object {
    /**
     * No converters have to be supplied from outside, since the configuration converter is called
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
