/*
 * Binds app-wide singletons around the ApplicationClass passed to the constructor: two Room
 * databases and their DAOs, a NotificationUseCase, a DownloadHandler, the "wcea" preferences with
 * one editor, Gson and WorkManager. Each DAO comes from the one database instance, so all
 * injectees share it.
 */
package com.zallalio.wcea.injection.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room
import androidx.work.WorkManager

import com.google.gson.Gson
import com.zallalio.wcea.common.ApplicationClass
import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.dao.DownloadDataDao
import com.zallalio.wcea.dao.ExamDao
import com.zallalio.wcea.dao.NotificationDao
import com.zallalio.wcea.dao.ScormDataDao
import com.zallalio.wcea.db.AppdataBase
import com.zallalio.wcea.db.ScormDb
import com.zallalio.wcea.domain.NotificationUseCase
import com.zallalio.wcea.download.DownloadHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(val app: ApplicationClass) {

    @Provides
    @Singleton
    fun provideApplicationClass(): ApplicationClass
    {
        return app
    }

    @Provides
    @Singleton
    fun provideContext(): Application {
        return app
    }

    @Provides
    @Singleton
    internal fun provideDb(app: ApplicationClass): AppdataBase {
        // Opening a version 7 file as version 12 runs the five listed migrations in turn. A start
        // version with no chain, such as 6, makes fallbackToDestructiveMigration drop and recreate
        // the tables. allowMainThreadQueries lets DAO calls run on the UI thread without Room's
        // check throwing.
        return Room.databaseBuilder(app.applicationContext, AppdataBase::class.java, "course.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(AppdataBase.MIGRATION_7_8)
            .addMigrations(AppdataBase.MIGRATION_8_9)
            .addMigrations(AppdataBase.MIGRATION_9_10)
            .addMigrations(AppdataBase.MIGRATION_10_11)
            .addMigrations(AppdataBase.MIGRATION_11_12)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideCourseDao(appdataBase: AppdataBase): CoursesDao {
        return appdataBase.courseDao
    }

    @Provides
    @Singleton
    internal fun provideExamDao(appdataBase: AppdataBase): ExamDao {
        return appdataBase.examDao
    }

    @Provides
    @Singleton
    internal fun provideNotificationDao(appdataBase: AppdataBase): NotificationDao {
        return appdataBase.notificationDao
    }

    @Provides
    @Singleton
    internal fun provideNotificationUseCase(appdataBase: AppdataBase): NotificationUseCase {
        // Built from the same database's notificationDao as provideNotificationDao, so both see
        // the same table.
        return NotificationUseCase(appdataBase.notificationDao)
    }

    @Provides
    @Singleton
    internal fun provideScormDb(app: ApplicationClass): ScormDb {
        // This is a separate file from course.db. Only the step from 1 to 2 has a migration; any
        // other version step falls back to a destructive rebuild.
        return Room.databaseBuilder(app.applicationContext, ScormDb::class.java, "scorm.db")
            .allowMainThreadQueries()
            .addMigrations(ScormDb.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    internal fun provideScormDao(scormDb: ScormDb): ScormDataDao {
        return scormDb.scormDataDao
    }

    @Provides
    @Singleton
    internal fun provideDownloadDataDao(appdataBase: AppdataBase): DownloadDataDao {
        return appdataBase.downloadDataDao
    }

    @Provides
    @Singleton
    internal fun provideDownloadHandler(): DownloadHandler {
        return DownloadHandler()
    }

    @Provides
    @Singleton
    internal fun providesSharedPreferences(): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        return app.getSharedPreferences("wcea", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    internal fun provideGson() : Gson{
        return Gson()
    }

    @Provides
    @Singleton
    internal fun provideWorkManager(app: ApplicationClass):WorkManager{
        return WorkManager.getInstance(app.applicationContext)
    }

    @Provides
    @Singleton
    internal fun provideSharedPreferencedEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        // One Editor is shared by every injectee. Edits stay pending until commit or apply, and
        // any caller's apply also writes edits that another caller left pending.
        return sharedPreferences.edit()
    }
}
