/*
 * Room database holding only the SCORM data DAO. Its companion migration upgrades version 1 to 2
 * by adding a nullable progressStatus column to ScormData.
 */
package com.zallalio.wcea.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zallalio.wcea.dao.ScormDataDao

abstract class ScormDb: RoomDatabase() {
    abstract val scormDataDao :ScormDataDao


    companion object MIGRATION_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ScormData ADD COLUMN progressStatus TEXT");
        }
    }

}
