/*
 * Room database backing for two tables, chat_conversation and chat_message_info. createOpenHelper
 * wires a RoomOpenHelper delegate that creates the tables on a fresh file, drops them on
 * destructive migration, and checks on open that the real schema matches the expected columns and
 * index, relaying each event to registered callbacks. The invalidation tracker watches both tables
 * so observers learn of writes. clearAllTables empties both tables in one transaction, then
 * checkpoints the write-ahead log and vacuums. chatDao hands out one lazily created DAO shared by
 * all threads.
 */
package com.melnora.chat.ai.data;

import Dravevio.ChatDao;
import Dravevio.ChatDao_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDataBase_Impl extends ChatDataBase {
  // Volatile so that a thread reading it outside the lock in chatDao sees a fully constructed DAO,
  // not a half-published reference.
  private volatile ChatDao _chatDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow (FTS) tables or views exist; the tracker just watches
    // the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_conversation","chat_message_info");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed,
    // since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_conversation`");
      _db.execSQL("DELETE FROM `chat_message_info`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls the transaction back when setTransactionSuccessful was not
      // reached.
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log into the main file before VACUUM; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this call was nested.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 5, which RoomOpenHelper compares with the file's version
    // to decide between create, migrate and open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only on a fresh database file; the IF NOT EXISTS clauses keep it from failing if a
        // table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `role_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL, `from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `recode_create_time` INTEGER NOT NULL, `recode_update_time` INTEGER NOT NULL, `photo_create_time` INTEGER NOT NULL)");
        // Lets messages be looked up per conversation without a full scan; the same index must be
        // declared in onValidateSchema or validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_info_conversation_id` ON `chat_message_info` (`conversation_id`)");
        // Row 42 holds the identity hash that RoomOpenHelper reads on later opens to detect a
        // schema that no longer matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6121cb9a28b1ac88f4d7263d5679d3d7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `chat_message_info`");
        // mCallbacks stays null when no callbacks were registered, so each relay loop checks it
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised so the tracker and later calls use
        // this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrations run so that altered tables are not left
        // with stale triggers.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what is read from the
      // file; the first mismatch returns false with Expected and Found text, and Room then refuses
      // to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChatConversation = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin; id is the only key column, at position 1, and 0 marks a non-key column.
        _columnsChatConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("conversation_name", new TableInfo.Column("conversation_name", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("role_id", new TableInfo.Column("role_id", "TEXT", true, 0, null, 1));
        _columnsChatConversation.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsChatConversation.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatConversation = new TableInfo("chat_conversation", _columnsChatConversation, _foreignKeysChatConversation, _indicesChatConversation);
        final TableInfo _existingChatConversation = TableInfo.read(db, "chat_conversation");
        if (!_infoChatConversation.equals(_existingChatConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_conversation(com.melnora.chat.ai.data.entity.ChatConversation).\n"
                  + " Expected:\n" + _infoChatConversation + "\n"
                  + " Found:\n" + _existingChatConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessageInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsChatMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatMessageInfo.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        // The default "''" must match DEFAULT '' in createAllTables, otherwise the comparison
        // fails even on a freshly created file.
        _columnsChatMessageInfo.put("message_items", new TableInfo.Column("message_items", "TEXT", true, 0, "''", 1));
        _columnsChatMessageInfo.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("answer_of_input", new TableInfo.Column("answer_of_input", "TEXT", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_create_time", new TableInfo.Column("recode_create_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("recode_update_time", new TableInfo.Column("recode_update_time", "INTEGER", true, 0, null, 1));
        _columnsChatMessageInfo.put("photo_create_time", new TableInfo.Column("photo_create_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageInfo = new HashSet<TableInfo.Index>(1);
        // Expected index: non-unique, on the single column conversation_id, ascending.
        _indicesChatMessageInfo.add(new TableInfo.Index("index_chat_message_info_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessageInfo = new TableInfo("chat_message_info", _columnsChatMessageInfo, _foreignKeysChatMessageInfo, _indicesChatMessageInfo);
        final TableInfo _existingChatMessageInfo = TableInfo.read(db, "chat_message_info");
        if (!_infoChatMessageInfo.equals(_existingChatMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message_info(com.melnora.chat.ai.data.entity.ChatMessageInfo).\n"
                  + " Expected:\n" + _infoChatMessageInfo + "\n"
                  + " Found:\n" + _existingChatMessageInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6121cb9a28b1ac88f4d7263d5679d3d7", "8bc8a4e599a680c53addc96ee244f677");
    // The SQLite configuration takes its context and file name from the Room configuration, and
    // the supplied factory chooses the actual helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so version changes depend on migrations or fallback settings
    // supplied in the configuration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no AutoMigrationSpec class has to be provided when building the database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs =
        new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs so Room can check at build time that each was
    // supplied.
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatDao chatDao() {
    // Fast path without locking once the DAO exists.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering synchronized; without this, two DAOs could be handed out.
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
