/*
 * Implements UserDao on top of a RoomDatabase by binding SQL statement parameters directly. The
 * constructor builds one insert adapter that writes all six UserEntity columns with INSERT OR
 * REPLACE. insert runs that adapter in a suspending write transaction. observeUser wraps a
 * single-row query in a Flow that re-runs when the User table changes. Booleans are stored as
 * integers 0 or 1.
 */
package com.soldevik.guestapp.database.user

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity>
  init {
    this.__db = __db
    // The placeholder order must match bind indices 1 to 6 below. A row whose userId primary key
    // already exists is replaced rather than rejected.
    this.__insertAdapterOfUserEntity = object : EntityInsertAdapter<UserEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`userId`,`firstName`,`lastName`,`code`,`analyticsUserId`,`isUnwelcome`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: UserEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.code)
        statement.bindText(5, entity.analyticsUserId)
        // true is written as 1 and false as 0; observeUser reads the value back with != 0.
        val _tmp: Int = if (entity.isUnwelcome) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
  }

  /**
   * The two flags mark the work as not read-only and run it inside a transaction.
   */
  public override suspend fun insert(userEntity: UserEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfUserEntity.insert(_connection, userEntity)
  }

  public override fun observeUser(): Flow<UserEntity?> {
    val _sql: String = "SELECT `User`.`userId` AS `userId`, `User`.`firstName` AS `firstName`, `User`.`lastName` AS `lastName`, `User`.`code` AS `code`, `User`.`analyticsUserId` AS `analyticsUserId`, `User`.`isUnwelcome` AS `isUnwelcome` FROM User LIMIT 1"
    // The block re-runs each time the User table is invalidated. The finally block closes the
    // statement even if reading a column throws.
    return createFlow(__db, false, arrayOf("User")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indices are fixed at 0 to 5 because the SELECT lists the columns in that order. When
        // no row exists, step() returns false and null is emitted.
        val _columnIndexOfUserId: Int = 0
        val _columnIndexOfFirstName: Int = 1
        val _columnIndexOfLastName: Int = 2
        val _columnIndexOfCode: Int = 3
        val _columnIndexOfAnalyticsUserId: Int = 4
        val _columnIndexOfIsUnwelcome: Int = 5
        val _result: UserEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpAnalyticsUserId: String
          _tmpAnalyticsUserId = _stmt.getText(_columnIndexOfAnalyticsUserId)
          val _tmpIsUnwelcome: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnwelcome).toInt()
          _tmpIsUnwelcome = _tmp != 0
          _result = UserEntity(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpCode,_tmpAnalyticsUserId,_tmpIsUnwelcome)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
