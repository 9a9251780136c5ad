/*
 * Declares the Room database that exposes the course, download, exam and notification DAOs, along
 * with the migrations that upgrade its schema from version 6 to 12. Each migration adds columns
 * with ALTER TABLE. When they are registered with the builder, Room runs them in sequence, so a
 * database at version 6 passes through 6_7, then 7_8, and on to 11_12.
 */
package com.zallalio.wcea.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.dao.DownloadDataDao
import com.zallalio.wcea.dao.ExamDao
import com.zallalio.wcea.dao.NotificationDao

abstract class AppdataBase : RoomDatabase() {
    abstract val courseDao: CoursesDao
    abstract val downloadDataDao: DownloadDataDao
    abstract val examDao: ExamDao
    abstract val notificationDao: NotificationDao

    /**
     * Because this migration is the companion object, it can also be reached as AppdataBase
     * itself, not only by its name.
     */
    companion object MIGRATION_7_8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added columns carry no default, so existing rows read NULL. Each name and type must
            // match the entity Room expects at the new version, or its schema check fails.
            database.execSQL("ALTER TABLE Course ADD COLUMN is_scorm_completed_event_available INTEGER");
        }
    }

    object MIGRATION_6_7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ExamData ADD COLUMN isExamPassed TEXT");
        }
    }

    object MIGRATION_8_9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These are three separate statements because SQLite's ALTER TABLE adds only one
            // column per statement.
            database.execSQL("ALTER TABLE Course ADD COLUMN social_group_level_1 TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN social_group_level_2 TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN social_group_level_3 TEXT");
        }
    }

    object MIGRATION_9_10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE Course ADD COLUMN content_type INTEGER");
            database.execSQL("ALTER TABLE Course ADD COLUMN webinar_start_time TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN webinar_maximum_attendees INTEGER");
        }
    }

    object MIGRATION_10_11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE Course ADD COLUMN topology_level_1 TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN topology_level_2 TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN topology_level_3 TEXT");
        }
    }

    object MIGRATION_11_12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE Course ADD COLUMN event_location TEXT");
            database.execSQL("ALTER TABLE Course ADD COLUMN event_geo_location TEXT");
        }
    }
}
