/*
 * Runs the attachment DAO as SQL on connections that performSuspending lends, with writes inside a
 * transaction and reads outside one. Inserts go through one adapter that binds each entity in
 * turn. Each query prepares its own statement, binds the id, reads every matching row into an
 * entity and closes the statement in a finally block. The SQL here spells the column names out, so
 * they must stay equal to the constants the interface uses in its queries.
 */
package com.soldevik.guestapp.database.supportcase

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("unused", "ktlint")
public class SupportChatAttachmentDao_Impl(
  __db: RoomDatabase,
) : SupportChatAttachmentDao {
  /**
   * This database lends the connection that every method borrows through performSuspending.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfSupportChatAttachmentsEntity:
      EntityInsertAdapter<SupportChatAttachmentsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSupportChatAttachmentsEntity = object :
        EntityInsertAdapter<SupportChatAttachmentsEntity>() {
      // Placeholder positions 1 to 8 follow this column list, and bind below must fill them in the
      // same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SupportChatAttachments` (`filename`,`messageId`,`supportCaseId`,`fileSize`,`contentUrl`,`thumbnailUrl`,`contentType`,`status`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SupportChatAttachmentsEntity) {
        statement.bindText(1, entity.filename)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.supportCaseId)
        statement.bindLong(4, entity.fileSize)
        statement.bindText(5, entity.contentUrl)
        // thumbnailUrl is the only nullable field, so it alone is bound as SQL NULL when absent.
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpThumbnailUrl)
        }
        statement.bindText(7, entity.contentType)
        statement.bindText(8, entity.status)
      }
    }
  }

  /**
   * isReadOnly false with inTransaction true puts the whole list in together or, on failure,
   * leaves none of it.
   */
  public override suspend fun insert(supportChatAttachmentsEntities: List<SupportChatAttachmentsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSupportChatAttachmentsEntity.insert(_connection, supportChatAttachmentsEntities)
  }

  public override suspend fun findByMessageId(messageId: String): List<SupportChatAttachmentsEntity> {
    val _sql: String = "SELECT * FROM SupportChatAttachments WHERE messageId = ?"
    // The true, false flags give a read-only connection with no transaction, because a single
    // SELECT needs none.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the only placeholder, because SQLite parameters count from 1.
        _stmt.bindText(_argIndex, messageId)
        // Column positions are looked up once before the loop, so a column missing from SELECT *
        // throws here rather than once per row.
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<SupportChatAttachmentsEntity> = mutableListOf()
        // step() moves to the next matching row and returns false after the last one, so a query
        // with no match yields an empty list.
        while (_stmt.step()) {
          val _item: SupportChatAttachmentsEntity
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          // The arguments are positional and must follow the order of the entity constructor's
          // parameters.
          _item =
              SupportChatAttachmentsEntity(_tmpFilename,_tmpMessageId,_tmpSupportCaseId,_tmpFileSize,_tmpContentUrl,_tmpThumbnailUrl,_tmpContentType,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Maps rows the same way as findByMessageId, but filters on supportCaseId, so it returns every
   * attachment row whose supportCaseId matches.
   */
  public override suspend fun findBySupportCaseId(supportCaseId: String): List<SupportChatAttachmentsEntity> {
    val _sql: String = "SELECT * FROM SupportChatAttachments WHERE supportCaseId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, supportCaseId)
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<SupportChatAttachmentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SupportChatAttachmentsEntity
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item =
              SupportChatAttachmentsEntity(_tmpFilename,_tmpMessageId,_tmpSupportCaseId,_tmpFileSize,_tmpContentUrl,_tmpThumbnailUrl,_tmpContentType,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One step() runs the DELETE and returns no count, so a messageId with no rows passes silently.
   */
  public override suspend fun delete(messageId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SupportChatAttachments WHERE messageId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, messageId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every attachment of the support case with one statement inside a write transaction.
   */
  public override suspend fun deleteBySupportCaseId(supportCaseId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SupportChatAttachments WHERE supportCaseId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, supportCaseId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every field maps straight to text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
