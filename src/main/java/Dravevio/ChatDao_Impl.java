/*
 * Implements ChatDao on a Room database with two tables, chat_conversation and chat_message_info.
 * The tables are linked by the conversation_id string, not by the conversation row id. Inserts go
 * through entity insertion adapters. Every update and delete runs through __executeUpdate, which
 * chains reusable shared statements in one write transaction. Every count runs through __count.
 * Conversation rows are mapped by __readChatConversation. queryConversationCombos loads
 * conversations first, then fetches all their messages in a single IN query and groups them by
 * conversation_id. Each public method takes a Continuation, as a Kotlin suspend function does from
 * Java, and returns whatever CoroutinesRoom.execute returns for its Callable.
 */
package Dravevio;

import Ixrarix.ChatConversation;
import Ixrarix.ChatConversationsCombo;
import Ixrarix.ChatMessageInfo;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnora.chat.ai.data.response.ChatItem;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  // Used only inside insertConversation's transaction, returning the new row id.
  private final EntityInsertionAdapter<ChatConversation> __insertionAdapterOfChatConversation;

  private final EntityInsertionAdapter<ChatMessageInfo> __insertionAdapterOfChatMessageInfo;

  // Each shared statement below holds one fixed UPDATE or DELETE. __executeUpdate acquires it,
  // binds it and releases it, so one compiled statement serves every call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConversationTitle;

  // Paired with __preparedStmtOfDeleteConversation, and both take the conversation row id as their
  // only argument. They must match because __executeUpdate binds the same arguments to every
  // statement in a call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  // Paired with __preparedStmtOfDeleteConversationsByRole and bound to roleId. It runs first,
  // while the role's conversation rows still exist for its subquery.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesByRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversationsByRole;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  // Used with __preparedStmtOfDeleteAllConversations by clearAll. Neither has a placeholder, so no
  // arguments are passed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  // Converters for the two column types SQLite lacks: Date is stored as epoch millis and the
  // message items as Gson JSON.
  private final Gson __gson = new Gson();

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatConversation = new EntityInsertionAdapter<ChatConversation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id is
        // inserted as given, and a constraint conflict aborts the statement with an exception
        // under OR ABORT.
        return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConversation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getConversationId());
        stmt.bindString(3, value.getConversationName());
        stmt.bindString(4, value.getRoleId());
        // Dates are stored as epoch milliseconds, and __readChatConversation rebuilds them with
        // new Date(long).
        stmt.bindLong(5, value.getCreateTime().getTime());
        stmt.bindLong(6, value.getUpdateTime().getTime());
      }
    };
    this.__insertionAdapterOfChatMessageInfo = new EntityInsertionAdapter<ChatMessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getConversationId());
        // The JSON written here is parsed back in the relation fetch with a TypeToken for
        // ArrayList<ChatItem>.
        stmt.bindString(3, __gson.toJson(value.getMessageItems()));
        stmt.bindString(4, value.getState());
        stmt.bindString(5, value.getFrom());
        stmt.bindString(6, value.getAnswerOfInput());
        stmt.bindLong(7, value.getRecordCreateTime().getTime());
        stmt.bindLong(8, value.getRecordUpdateTime().getTime());
        // photo_create_time is a plain long rather than a Date, and it is the column
        // updateMessageTime overwrites.
        stmt.bindLong(9, value.getPhotoCreateTime());
      }
    };
    this.__preparedStmtOfUpdateConversationTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run conversation_name then id, matching the {title, id} order
        // updateConversationTitle passes.
        return "UPDATE chat_conversation SET conversation_name = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteMessagesOfConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery maps the row id to its conversation_id string, because message rows refer
        // to conversations by that string.
        return "DELETE FROM chat_message_info WHERE conversation_id IN (SELECT conversation_id FROM chat_conversation WHERE id = ?)";
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_conversation WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteMessagesByRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message_info WHERE conversation_id IN (SELECT conversation_id FROM chat_conversation WHERE role_id = ?)";
      }
    };
    this.__preparedStmtOfDeleteConversationsByRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_conversation WHERE role_id = ?";
      }
    };
    this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE chat_message_info SET state = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateMessageTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only photo_create_time changes here; recode_update_time keeps its value.
        return "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message_info WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_message_info";
      }
    };
    this.__preparedStmtOfDeleteAllConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_conversation";
      }
    };
  }

  @Override
  public Object insertConversation(final ChatConversation conversation,
      final Continuation<? super Long> continuation) {
    // true asks Room to run the Callable in its transaction context. The explicit begin and end
    // make the insert commit only once setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For an id of 0 this is the rowid SQLite assigned.
          long _result = __insertionAdapterOfChatConversation.insertAndReturnId(conversation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessage(final ChatMessageInfo chatMessageInfo,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChatMessageInfo.insertAndReturnId(chatMessageInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateConversationTitle(final long id, final String title,
      final Continuation<? super Integer> continuation) {
    // id is autoboxed to Long, so __executeUpdate binds it with bindLong, while title binds as a
    // String.
    return __executeUpdate(continuation, new Object[] {title, id}, __preparedStmtOfUpdateConversationTitle);
  }

  @Override
  public Object deleteConversation(final long id, final Continuation<? super Integer> continuation) {
    // Its messages go first, while the conversation row still maps the id to its conversation_id.
    return __executeUpdate(continuation, new Object[] {id}, __preparedStmtOfDeleteMessagesOfConversation, __preparedStmtOfDeleteConversation);
  }

  @Override
  public Object deleteConversationsByRole(final String roleId,
      final Continuation<? super Integer> continuation) {
    // The count returned is the number of conversations deleted for the role, not the number of
    // messages.
    return __executeUpdate(continuation, new Object[] {roleId}, __preparedStmtOfDeleteMessagesByRole, __preparedStmtOfDeleteConversationsByRole);
  }

  @Override
  public Object updateMessageStatus(final long id, final String status,
      final Continuation<? super Integer> continuation) {
    return __executeUpdate(continuation, new Object[] {status, id}, __preparedStmtOfUpdateMessageStatus);
  }

  @Override
  public Object updateMessageTime(final long id, final long time,
      final Continuation<? super Integer> continuation) {
    // Both time and id box to Long, so both bind as longs.
    return __executeUpdate(continuation, new Object[] {time, id}, __preparedStmtOfUpdateMessageTime);
  }

  @Override
  public Object deleteMessage(final long id, final Continuation<? super Integer> continuation) {
    return __executeUpdate(continuation, new Object[] {id}, __preparedStmtOfDeleteMessage);
  }

  @Override
  public Object clearAll(final Continuation<? super Integer> continuation) {
    // The array is empty because neither statement has a placeholder. The result is the number of
    // conversation rows deleted.
    return __executeUpdate(continuation, new Object[0], __preparedStmtOfDeleteAllMessages, __preparedStmtOfDeleteAllConversations);
  }

  @Override
  public Object queryConversations(final String roleId,
      final Continuation<? super List<ChatConversation>> continuation) {
    // Rows come back in ascending row-id order. The query is read-only, so execute gets false,
    // plus a cancellation signal that aborts the query if the coroutine is cancelled.
    final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, roleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatConversation>>() {
      @Override
      public List<ChatConversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count only presizes the list.
          final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__readChatConversation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Each call acquires its own query, so it is released here exactly once, after the
          // cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryConversationCombos(final String conversationId,
      final Continuation<? super List<ChatConversationsCombo>> continuation) {
    final String _sql = "SELECT * FROM chat_conversation WHERE conversation_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reading inside a transaction makes the conversation rows and the message fetch that follows
    // see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
      @Override
      public List<ChatConversationsCombo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessageInfo>>();
            final List<ChatConversation> _conversations = new ArrayList<ChatConversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatConversation _conversation = __readChatConversation(_cursor);
              // Several rows may share one conversation_id. They share one message list, so every
              // combo for that id carries the same list object.
              if (!_collectionMessages.containsKey(_conversation.getConversationId())) {
                _collectionMessages.put(_conversation.getConversationId(), new ArrayList<ChatMessageInfo>());
              }
              _conversations.add(_conversation);
            }
            // Fills every list in the map before the combos are built. An id with no messages
            // keeps an empty list, not null.
            __fetchRelationshipchatMessageInfoAsIxrarixChatMessageInfo(_collectionMessages);
            final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_conversations.size());
            for (ChatConversation _conversation : _conversations) {
              _result.add(new ChatConversationsCombo(_conversation, _collectionMessages.get(_conversation.getConversationId())));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    // Counts conversation rows, while getTotalCount below counts message rows.
    return __count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_conversation", 0), continuation);
  }

  @Override
  public Object getTotalCount(final Continuation<? super Integer> continuation) {
    return __count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message_info", 0), continuation);
  }

  @Override
  public Object countMessagesInRange(final long startTime, final long endTime,
      final Continuation<? super Integer> continuation) {
    // BETWEEN includes both ends and compares the epoch milliseconds stored from the Date. For
    // example, 1000 and 2000 count messages created at 1000 through 2000 inclusive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message_info WHERE recode_create_time BETWEEN ? AND ?", 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    return __count(_statement, continuation);
  }

  @Override
  public Object getConversationCountByRole(final String roleId,
      final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_conversation WHERE role_id = ?", 1);
    _statement.bindString(1, roleId);
    return __count(_statement, continuation);
  }

  @Override
  public Object countMessagesByConversation(final long conversationId, final String roleId,
      final Continuation<? super Integer> continuation) {
    // conversationId is the chat_conversation row id. If that row belongs to another role, the
    // subquery is empty and the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message_info WHERE conversation_id IN (SELECT conversation_id FROM chat_conversation WHERE id = ? AND role_id = ?)", 2);
    _statement.bindLong(1, conversationId);
    _statement.bindString(2, roleId);
    return __count(_statement, continuation);
  }

  @Override
  public Object getMessageCount(final long conversationId,
      final Continuation<? super Integer> continuation) {
    // Same subquery without the role check: the row id is mapped to its conversation_id string
    // before messages are counted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_message_info WHERE conversation_id IN (SELECT conversation_id FROM chat_conversation WHERE id = ?)", 1);
    _statement.bindLong(1, conversationId);
    return __count(_statement, continuation);
  }

  // Empty, since Date and the message items are converted inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the statements in order, in one transaction, each bound to the same arguments; the
  // count of the last one is returned.
  private Object __executeUpdate(final Continuation<? super Integer> continuation,
      final Object[] args, final SharedSQLiteStatement... statements) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = 0;
          // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
          // back the earlier statements too. So deleteConversation cannot remove messages while
          // keeping their conversation.
          for (SharedSQLiteStatement _shared : statements) {
            final SupportSQLiteStatement _stmt = _shared.acquire();
            try {
              // Arguments bind by position. Each element must be a Long or a String, because
              // anything else fails the String cast.
              for (int _i = 0; _i < args.length; _i++) {
                if (args[_i] instanceof Long) {
                  _stmt.bindLong(_i + 1, (Long) args[_i]);
                } else {
                  _stmt.bindString(_i + 1, (String) args[_i]);
                }
              }
              // Each statement overwrites _result, so the last statement's count is returned.
              // Deleting a conversation that has 5 messages returns 1, not 6.
              _result = _stmt.executeUpdateDelete();
            } finally {
              // Released even when execution throws, so the shared statement can be acquired
              // again.
              _shared.release(_stmt);
            }
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  private Object __count(final RoomSQLiteQuery _statement,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row; the 0 covers a cursor with no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Columns are found by name, so their order in SELECT * does not matter, and a missing column
  // throws.
  private ChatConversation __readChatConversation(final Cursor _cursor) {
    return new ChatConversation(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "role_id")),
        new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time"))),
        new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "update_time"))));
  }

  private void __fetchRelationshipchatMessageInfoAsIxrarixChatMessageInfo(
      final ArrayMap<String, ArrayList<ChatMessageInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, which also avoids building an empty IN () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time` FROM `chat_message_info` WHERE `conversation_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. Keys "a" and "b" give IN (?,?), with 1 bound to "a" and 2 to "b" in
    // key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `id` ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Only the grouping column is looked up by name. The other fields below are read by
      // position, which follows the explicit SELECT list from 0 for id to 8 for photo_create_time.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversation_id");
      while(_cursor.moveToNext()) {
        final ArrayList<ChatMessageInfo> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        // Rows whose conversation_id is not a key are skipped. Matching rows are appended in id
        // order because of ORDER BY id.
        if (_tmpRelation != null) {
          // A null result from Gson, as for a null column, is replaced by an empty list, so every
          // message gets an item list.
          final ArrayList<ChatItem> _tmpMessageItems = __gson.fromJson(_cursor.getString(2), new TypeToken<ArrayList<ChatItem>>(){}.getType());
          _tmpRelation.add(new ChatMessageInfo(_cursor.getLong(0), _cursor.getString(1),
              _tmpMessageItems != null ? _tmpMessageItems : new ArrayList<ChatItem>(),
              _cursor.getString(3), _cursor.getString(4), _cursor.getString(5),
              new Date(_cursor.getLong(6)), new Date(_cursor.getLong(7)), _cursor.getLong(8)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
