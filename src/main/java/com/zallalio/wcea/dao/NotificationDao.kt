/*
 * Room access to the notification table: rows are inserted with replace-on-conflict, filtered by
 * their isAlreadyRead flag, marked read or unread by id, and deleted one at a time or all at once.
 */
package com.zallalio.wcea.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallalio.wcea.data.model.NotificationData

@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationData): Long


    @Query("DELETE FROM notification where id = :idOfNotification")
    fun deleteNotification(idOfNotification: String): Int


    /**
     * Passing false returns unread rows and true returns read ones, newest timeStamp first,
     * whereas getAllNotification lists oldest first.
     */
    @Query("SELECT * FROM notification where isAlreadyRead= :isAlreadyRead order by timeStamp DESC")
    fun getUnreadNotification(isAlreadyRead: Boolean): List<NotificationData>

    @Query("SELECT * FROM notification order by timeStamp ASC")
    fun getAllNotification(): List<NotificationData>

    @Query("DELETE FROM notification")
    fun deleteAllNotification(): Int


    @Query("UPDATE notification set isAlreadyRead = :isAlreadyRead where id = :tid")
    fun updateNotification(tid: String, isAlreadyRead: Boolean): Int

}
