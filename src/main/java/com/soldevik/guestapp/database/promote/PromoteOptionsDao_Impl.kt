package com.soldevik.guestapp.database.promote

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soldevik.enums.SocialNetwork
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class PromoteOptionsDao_Impl(
  __db: RoomDatabase,
) : PromoteOptionsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPromoteOptionTuple: EntityInsertAdapter<PromoteOptionTuple>

  private val __socialNetworkTypeConverter: SocialNetworkTypeConverter = SocialNetworkTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfPromoteOptionTuple = object : EntityInsertAdapter<PromoteOptionTuple>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PromoteOption` (`itemId`,`name`,`url`,`message`,`weight`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromoteOptionTuple) {
        statement.bindLong(1, entity.itemId.toLong())
        val _tmp: String = __socialNetworkTypeConverter.deSealSocialNetwork(entity.name)
        statement.bindText(2, _tmp)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.message)
        statement.bindDouble(5, entity.weight)
      }
    }
  }

  public override suspend fun insert(options: List<PromoteOptionTuple>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPromoteOptionTuple.insert(_connection, options)
  }

  public override suspend fun getById(itemId: Int): List<PromoteOptionTuple> {
    val _sql: String = "SELECT * FROM PromoteOption WHERE itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, itemId.toLong())
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _result: MutableList<PromoteOptionTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: PromoteOptionTuple
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpName: SocialNetwork
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          _tmpName = __socialNetworkTypeConverter.sealSocialNetwork(_tmp)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpWeight: Double
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          _item = PromoteOptionTuple(_tmpItemId,_tmpName,_tmpUrl,_tmpMessage,_tmpWeight)
          _result.add(_item)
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
