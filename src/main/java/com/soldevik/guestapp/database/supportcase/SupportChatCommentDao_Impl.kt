/*
 * Stores and reads support-case chat messages and their file attachments in SQLite through Room.
 * Writes go through two insert adapters that bind each entity's fields to an INSERT OR REPLACE
 * statement, one for SupportChatMessage rows and one for SupportChatAttachments rows. Reads run a
 * message query and gather every returned message id into a map. fetchAttachmentsRelationship then
 * fills that map from a second query, and the message rows are walked again to pair each message
 * with its list. The observing read is wrapped in a Flow that re-runs when either table changes,
 * while the one-shot reads and writes are suspending calls on the database.
 */
package com.soldevik.guestapp.database.supportcase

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
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime
import kotlin.reflect.KClass

/**
 * Implements SupportChatCommentDao over the RoomDatabase passed in; the database and both insert
 * adapters are set once in init and shared by every method.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
public class SupportChatCommentDao_Impl(
  __db: RoomDatabase,
) : SupportChatCommentDao {
  /**
   * Every query and transaction in this class is run against this database through
   * performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Writes one SupportChatMessageEntity per call or per list element; the 13 columns in its SQL
   * must stay in the same order as the bind indexes in its bind method.
   */
  private val __insertAdapterOfSupportChatMessageEntity: EntityInsertAdapter<SupportChatMessageEntity>

  /**
   * Writes SupportChatAttachmentsEntity rows; its 8 columns and bind indexes must stay aligned the
   * same way.
   */
  private val __insertAdapterOfSupportChatAttachmentsEntity: EntityInsertAdapter<SupportChatAttachmentsEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSupportChatMessageEntity = object :
        EntityInsertAdapter<SupportChatMessageEntity>() {
      // OR REPLACE makes an insert whose key conflicts with a stored row overwrite that row
      // instead of failing, so writing the same message again is not an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SupportChatMessage` (`id`,`supportCaseId`,`origin`,`agentName`,`message`,`format`,`timestamp`,`relativeOrder`,`status`,`type`,`event`,`commentId`,`inboxItemId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SupportChatMessageEntity) {
        // Bind indexes are 1-based and follow the column list, so id is 1 and inboxItemId is 13.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.supportCaseId)
        statement.bindText(3, entity.origin)
        val _tmpAgentName: String? = entity.agentName
        if (_tmpAgentName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAgentName)
        }
        statement.bindText(5, entity.message)
        statement.bindText(6, entity.format)
        // The timestamp is stored as the Long the converter returns; a null result is written as
        // SQL NULL, which both readers below refuse with an error.
        val _tmp: Long? = ZonedDateTimeTypeConverter.fromZonedDateTime(entity.timestamp)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        // relativeOrder is an Int widened to Long for binding; the readers narrow it back with
        // toInt.
        statement.bindLong(8, entity.relativeOrder.toLong())
        statement.bindText(9, entity.status)
        statement.bindText(10, entity.type)
        val _tmpEvent: String? = entity.event
        if (_tmpEvent == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEvent)
        }
        val _tmpCommentId: String? = entity.commentId
        if (_tmpCommentId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCommentId)
        }
        val _tmpInboxItemId: Int? = entity.inboxItemId
        if (_tmpInboxItemId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpInboxItemId.toLong())
        }
      }
    }
    this.__insertAdapterOfSupportChatAttachmentsEntity = object :
        EntityInsertAdapter<SupportChatAttachmentsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SupportChatAttachments` (`filename`,`messageId`,`supportCaseId`,`fileSize`,`contentUrl`,`thumbnailUrl`,`contentType`,`status`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: SupportChatAttachmentsEntity) {
        // Same 1-based scheme, filename at 1 through status at 8; messageId at 2 is the column the
        // attachment lookup matches on.
        statement.bindText(1, entity.filename)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.supportCaseId)
        statement.bindLong(4, entity.fileSize)
        statement.bindText(5, entity.contentUrl)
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

  public override suspend fun insertCommentWithAttachments(supportChatComment: SupportChatMessageEntity,
      supportChatAttachments: List<SupportChatAttachmentsEntity>) {
    // Both inserts share one write transaction, so a failure on any attachment leaves neither the
    // message nor its attachments written; an empty attachment list inserts the message alone.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSupportChatMessageEntity.insert(_connection, supportChatComment)
      __insertAdapterOfSupportChatAttachmentsEntity.insert(_connection, supportChatAttachments)
    }
  }

  public override suspend fun insertMessages(supportChatMessageEntities: List<SupportChatMessageEntity>) {
    // The whole list is written in one write transaction; an empty list writes nothing.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSupportChatMessageEntity.insert(_connection, supportChatMessageEntities)
    }
  }

  /**
   * Emits the messages of one support case, each paired with its attachments, sorted ascending by
   * the stored timestamp number; rows with equal timestamps have no defined order. The Flow
   * watches both tables, so inserting only an attachment also re-emits the list, even though the
   * main query reads SupportChatMessage alone.
   */
  public override fun observeCommentsWithAttachments(supportCaseId: String):
      Flow<List<SupportChatCommentWithAttachmentsEntity>> {
    val _sql: String = """
        |
        |            SELECT * FROM SupportChatMessage
        |            WHERE supportCaseId = ?
        |            ORDER BY timestamp
        |        """.trimMargin()
    return createFlow(__db, true, arrayOf("SupportChatAttachments", "SupportChatMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, supportCaseId)
        // Column positions are looked up by name on each run because SELECT * gives no fixed
        // order; a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfAgentName: Int = getColumnIndexOrThrow(_stmt, "agentName")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfRelativeOrder: Int = getColumnIndexOrThrow(_stmt, "relativeOrder")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfCommentId: Int = getColumnIndexOrThrow(_stmt, "commentId")
        val _columnIndexOfInboxItemId: Int = getColumnIndexOrThrow(_stmt, "inboxItemId")
        // First pass collects the message ids whose attachments are loaded before reading rows.
        val _collectionLinkedHashMap: ArrayMap<String, MutableList<SupportChatAttachmentsEntity>> =
            ArrayMap<String, MutableList<SupportChatAttachmentsEntity>>()
        // containsKey keeps each id once, so every id is bound a single time in the attachment
        // query.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionLinkedHashMap.containsKey(_key)) {
            _collectionLinkedHashMap.put(_key, mutableListOf<SupportChatAttachmentsEntity>())
          }
        }
        // reset rewinds the statement while keeping its bound supportCaseId, so the second loop
        // reads the same rows again.
        _stmt.reset()
        // This must run after all ids are known and before any result is built, since each result
        // takes its list straight from the map.
        fetchAttachmentsRelationship(_connection, _collectionLinkedHashMap)
        val _result: MutableList<SupportChatCommentWithAttachmentsEntity> =
            mutableListOf<SupportChatCommentWithAttachmentsEntity>()
        while (_stmt.step()) {
          val _item: SupportChatCommentWithAttachmentsEntity
          val _tmpMessage: SupportChatMessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpAgentName: String?
          if (_stmt.isNull(_columnIndexOfAgentName)) {
            _tmpAgentName = null
          } else {
            _tmpAgentName = _stmt.getText(_columnIndexOfAgentName)
          }
          val _tmpMessage_1: String
          _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage)
          val _tmpFormat: String
          _tmpFormat = _stmt.getText(_columnIndexOfFormat)
          val _tmpTimestamp: ZonedDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          // A NULL timestamp column or a null from the converter ends the whole read with
          // IllegalStateException instead of skipping that row.
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpRelativeOrder: Int
          _tmpRelativeOrder = _stmt.getLong(_columnIndexOfRelativeOrder).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpEvent: String?
          if (_stmt.isNull(_columnIndexOfEvent)) {
            _tmpEvent = null
          } else {
            _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          }
          val _tmpCommentId: String?
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId)
          }
          val _tmpInboxItemId: Int?
          if (_stmt.isNull(_columnIndexOfInboxItemId)) {
            _tmpInboxItemId = null
          } else {
            _tmpInboxItemId = _stmt.getLong(_columnIndexOfInboxItemId).toInt()
          }
          _tmpMessage = SupportChatMessageEntity(_tmpId,_tmpSupportCaseId,_tmpOrigin,_tmpAgentName,_tmpMessage_1,_tmpFormat,_tmpTimestamp,_tmpRelativeOrder,_tmpStatus,_tmpType,_tmpEvent,_tmpCommentId,_tmpInboxItemId)
          val _tmpAttachmentsEntity: MutableList<SupportChatAttachmentsEntity>
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss because the first pass put every id in the map; a message without
          // attachments gets the empty list made there, never null.
          _tmpAttachmentsEntity = _collectionLinkedHashMap.getValue(_tmpKey)
          _item = SupportChatCommentWithAttachmentsEntity(_tmpMessage,_tmpAttachmentsEntity)
          _result.add(_item)
        }
        // The block's last expression is what the Flow emits; an unknown supportCaseId yields an
        // empty list.
        _result
      } finally {
        // Closing in finally releases the statement even when building a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Reads one message by id in a read-only transaction, so the message row and its attachments
   * come from one consistent state of the database.
   */
  public override suspend fun findCommentWithAttachments(messageId: String):
      SupportChatCommentWithAttachmentsEntity? {
    val _sql: String = "SELECT * FROM SupportChatMessage WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSupportCaseId: Int = getColumnIndexOrThrow(_stmt, "supportCaseId")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfAgentName: Int = getColumnIndexOrThrow(_stmt, "agentName")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfRelativeOrder: Int = getColumnIndexOrThrow(_stmt, "relativeOrder")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfCommentId: Int = getColumnIndexOrThrow(_stmt, "commentId")
        val _columnIndexOfInboxItemId: Int = getColumnIndexOrThrow(_stmt, "inboxItemId")
        // The same two-pass scheme as observeCommentsWithAttachments is kept, although at most one
        // row is turned into a result.
        val _collectionLinkedHashMap: ArrayMap<String, MutableList<SupportChatAttachmentsEntity>> =
            ArrayMap<String, MutableList<SupportChatAttachmentsEntity>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionLinkedHashMap.containsKey(_key)) {
            _collectionLinkedHashMap.put(_key, mutableListOf<SupportChatAttachmentsEntity>())
          }
        }
        _stmt.reset()
        fetchAttachmentsRelationship(_connection, _collectionLinkedHashMap)
        val _result: SupportChatCommentWithAttachmentsEntity?
        if (_stmt.step()) {
          val _tmpMessage: SupportChatMessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(_columnIndexOfSupportCaseId)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpAgentName: String?
          if (_stmt.isNull(_columnIndexOfAgentName)) {
            _tmpAgentName = null
          } else {
            _tmpAgentName = _stmt.getText(_columnIndexOfAgentName)
          }
          val _tmpMessage_1: String
          _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage)
          val _tmpFormat: String
          _tmpFormat = _stmt.getText(_columnIndexOfFormat)
          val _tmpTimestamp: ZonedDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmp_1: ZonedDateTime? = ZonedDateTimeTypeConverter.toZonedDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.ZonedDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp_1
          }
          val _tmpRelativeOrder: Int
          _tmpRelativeOrder = _stmt.getLong(_columnIndexOfRelativeOrder).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpEvent: String?
          if (_stmt.isNull(_columnIndexOfEvent)) {
            _tmpEvent = null
          } else {
            _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          }
          val _tmpCommentId: String?
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId)
          }
          val _tmpInboxItemId: Int?
          if (_stmt.isNull(_columnIndexOfInboxItemId)) {
            _tmpInboxItemId = null
          } else {
            _tmpInboxItemId = _stmt.getLong(_columnIndexOfInboxItemId).toInt()
          }
          _tmpMessage = SupportChatMessageEntity(_tmpId,_tmpSupportCaseId,_tmpOrigin,_tmpAgentName,_tmpMessage_1,_tmpFormat,_tmpTimestamp,_tmpRelativeOrder,_tmpStatus,_tmpType,_tmpEvent,_tmpCommentId,_tmpInboxItemId)
          val _tmpAttachmentsEntity: MutableList<SupportChatAttachmentsEntity>
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsEntity = _collectionLinkedHashMap.getValue(_tmpKey)
          _result = SupportChatCommentWithAttachmentsEntity(_tmpMessage,_tmpAttachmentsEntity)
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
   * Removes the message row only; no statement here touches SupportChatAttachments, and an unknown
   * id changes nothing.
   */
  public override suspend fun deleteMessage(messageId: String) {
    val _sql: String = """
        |
        |            DELETE
        |            FROM SupportChatMessage
        |            WHERE id = ?
        |        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        // A DELETE returns no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllMessagesInChat(supportCaseId: String) {
    val _sql: String = """
        |
        |            DELETE
        |            FROM SupportChatMessage
        |            WHERE supportCaseId = ?
        |        """.trimMargin()
    // Every message whose supportCaseId matches is deleted in one write transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, supportCaseId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map, in place, with the attachments whose messageId equals its key;
   * callers read the results from the same map they passed in.
   */
  private fun fetchAttachmentsRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<SupportChatAttachmentsEntity>>) {
    val _mapIndex: MutableSet<String> = _map.keys
    // An empty key set would produce IN (), which SQLite rejects, so the call returns with every
    // list left as it was.
    if (_mapIndex.isEmpty()) {
      return
    }
    // Large key sets are split into chunks to stay within SQLite's bound-variable limit.
    if (_map.size > 999) {
      // Each smaller map re-enters this method, passes the size check there and takes the
      // single-query path below.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchAttachmentsRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `filename`,`messageId`,`supportCaseId`,`fileSize`,`contentUrl`,`thumbnailUrl`,`contentType`,`status` FROM `SupportChatAttachments` WHERE `messageId` IN (")
    val _inputSize: Int = _mapIndex.size
    // appendPlaceholders writes one ? per key separated by commas, so three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Keys are bound in the set's iteration order, which is enough because IN ignores order.
      for (_item: String in _mapIndex) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // Without a messageId column no row could be matched to a key, so the method returns with
      // nothing added.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "messageId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String?
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose messageId is not a key in the map are skipped.
        val _tmpRelation: MutableList<SupportChatAttachmentsEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SupportChatAttachmentsEntity
          val _tmpFilename: String
          // Positions 0 to 7 follow the explicit SELECT list built above, so changing that list
          // means changing these indexes too.
          _tmpFilename = _stmt.getText(0)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(1)
          val _tmpSupportCaseId: String
          _tmpSupportCaseId = _stmt.getText(2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(3)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(4)
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(5)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(5)
          }
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(6)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(7)
          _item_1 = SupportChatAttachmentsEntity(_tmpFilename,_tmpMessageId,_tmpSupportCaseId,_tmpFileSize,_tmpContentUrl,_tmpThumbnailUrl,_tmpContentType,_tmpStatus)
          // Appending to the list held in the map is what makes the attachment visible to the
          // caller.
          _tmpRelation += _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list; ZonedDateTimeTypeConverter is called through its type name rather
     * than through an instance that would have to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
