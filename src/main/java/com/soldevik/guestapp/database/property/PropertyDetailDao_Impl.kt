/*
 * Implements PropertyDetailDao on a RoomDatabase for the PropertyDetail table. Inserts go through
 * a single insert adapter. observe returns a Flow that re-runs its SELECT for one property
 * whenever the table changes. delete removes all of a property's rows and blocks the calling
 * thread. The `type` column holds the DetailType constant name, written and read by the two
 * private converters. The nullable markdown, link and data columns map to SQL NULL in both
 * directions.
 */
package com.soldevik.guestapp.database.property

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.enums.DetailType
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
internal class PropertyDetailDao_Impl(
  __db: RoomDatabase,
) : PropertyDetailDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert. Because the statement is INSERT OR REPLACE, a
   * row whose primary key (propertyId plus type, per the entity) already exists is replaced rather
   * than causing a constraint failure.
   */
  private val __insertAdapterOfPropertyDetailEntity: EntityInsertAdapter<PropertyDetailEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPropertyDetailEntity = object : EntityInsertAdapter<PropertyDetailEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PropertyDetail` (`propertyId`,`title`,`type`,`markdown`,`link`,`data`) VALUES (?,?,?,?,?,?)"

      // Bind indices are 1-based and follow the column order in createQuery. Each nullable field
      // is bound with bindNull explicitly, so the column is stored as NULL instead of text.
      protected override fun bind(statement: SQLiteStatement, entity: PropertyDetailEntity) {
        statement.bindText(1, entity.propertyId)
        statement.bindText(2, entity.title)
        statement.bindText(3, __DetailType_enumToString(entity.type))
        val _tmpMarkdown: String? = entity.markdown
        if (_tmpMarkdown == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMarkdown)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLink)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpData)
        }
      }
    }
  }

  /**
   * The arguments mark this as a write (not read-only) run inside a transaction. The whole list is
   * written together, so a failure on one row rolls back the rows before it.
   */
  public override suspend fun insert(propertyDetails: List<PropertyDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPropertyDetailEntity.insert(_connection, propertyDetails)
  }

  /**
   * createFlow watches the PropertyDetail table and re-runs the block each time that table is
   * invalidated. Each run emits a new list, which is empty when the property has no details.
   */
  public override fun observe(propertyId: String): Flow<List<PropertyDetailEntity>> {
    val _sql: String = "\n        SELECT * FROM PropertyDetail\n        WHERE propertyId = ?\n        "
    return createFlow(__db, false, arrayOf("PropertyDetail")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, propertyId)
        // Columns are looked up by name once, before the row loop, so the order that SELECT *
        // returns does not matter. A missing column throws here.
        val _columnIndexOfPropertyId: Int = getColumnIndexOrThrow(_stmt, "propertyId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfMarkdown: Int = getColumnIndexOrThrow(_stmt, "markdown")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<PropertyDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PropertyDetailEntity
          val _tmpPropertyId: String
          _tmpPropertyId = _stmt.getText(_columnIndexOfPropertyId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: DetailType
          // A stored name that the converter does not recognise throws IllegalArgumentException,
          // which ends this query run.
          _tmpType = __DetailType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpMarkdown: String?
          if (_stmt.isNull(_columnIndexOfMarkdown)) {
            _tmpMarkdown = null
          } else {
            _tmpMarkdown = _stmt.getText(_columnIndexOfMarkdown)
          }
          val _tmpLink: String?
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink)
          }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          _item = PropertyDetailEntity(_tmpPropertyId,_tmpTitle,_tmpType,_tmpMarkdown,_tmpLink,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a row fails to map.
        _stmt.close()
      }
    }
  }

  /**
   * Runs on the caller's thread as a write transaction and removes every detail type for the
   * property. Matching no rows is not an error.
   */
  public override fun delete(propertyId: String) {
    val _sql: String = "\n        DELETE\n        FROM PropertyDetail\n        WHERE propertyId = ?\n        "
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, propertyId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A when over the enum with no else must be exhaustive, so adding a DetailType constant will not
   * compile until it is mapped here.
   */
  private fun __DetailType_enumToString(_value: DetailType): String = when (_value) {
    DetailType.UNDEFINED -> "UNDEFINED"
    DetailType.GARBAGE -> "GARBAGE"
    DetailType.RULES -> "RULES"
    DetailType.CONTRACT -> "CONTRACT"
    DetailType.DEFECTS -> "DEFECTS"
    DetailType.PACKAGE_INFORMATION -> "PACKAGE_INFORMATION"
  }

  /**
   * Matching is exact and case-sensitive: "RULES" gives DetailType.RULES, while "rules" or ""
   * throws.
   */
  private fun __DetailType_stringToEnum(_value: String): DetailType = when (_value) {
    "DEFECTS" -> DetailType.DEFECTS
    "PACKAGE_INFORMATION" -> DetailType.PACKAGE_INFORMATION
    "RULES" -> DetailType.RULES
    "CONTRACT" -> DetailType.CONTRACT
    "GARBAGE" -> DetailType.GARBAGE
    "UNDEFINED" -> DetailType.UNDEFINED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list, meaning this DAO declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
