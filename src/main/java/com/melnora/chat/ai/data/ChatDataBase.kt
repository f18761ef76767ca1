/*
 * Provides one shared Room database for chat records. It is built lazily with double-checked
 * locking and upgraded through hand-written schema migrations.
 */
package com.melnora.chat.ai.data

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase
import com.melnora.chat.ai.base.BaseApplication

/**
 * 聊天记录数据库
 */
abstract class ChatDataBase : RoomDatabase() {
    abstract fun chatDao(): Dravevio.ChatDao

    companion object {
        @Volatile
        private var INSTANCE: ChatDataBase? = null

        fun database(): ChatDataBase {
            // The fast path reads without locking. The synchronized block checks INSTANCE again,
            // so two threads racing here build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // Room chains the registered migrations in order, for example 1→2→3. If no path
                // covers an upgrade, fallbackToDestructiveMigration drops and recreates the
                // tables, erasing stored chats instead of failing.
                val instance =
                    Room.databaseBuilder(BaseApplication.context, ChatDataBase::class.java, "ai_chat_db").fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_4_5)
                        .build()
                INSTANCE = instance
                instance
            }
        }

        // 定义数据库迁移策略
        // 从版本1到版本2的迁移
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // The '' default lets existing rows satisfy NOT NULL. The index speeds queries that
            // filter messages by conversation_id.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加 conversation_group 列
                database.execSQL("ALTER TABLE `t_chat_conversation` ADD COLUMN `conversation_group` TEXT NOT NULL DEFAULT ''")
                // 添加索引
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_t_chat_message_info_conversation_id` ON `t_chat_message_info` (`conversation_id`)"
                )
            }
        }

        // 从版本2到版本3的迁移
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing conversations receive 'GPT-3.5' as their model value.
                database.execSQL("ALTER TABLE `t_chat_conversation` ADD COLUMN `gpt_model` TEXT NOT NULL DEFAULT 'GPT-3.5'")
            }
        }

        // 从版本4到版本5的迁移
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows receive 0 for photo_create_time.
                database.execSQL("ALTER TABLE `chat_message_info` ADD COLUMN `photo_create_time` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
