/*
 * Room access to the downloadData table, limited to replace-on-conflict inserts that return the
 * new row id and a read of every stored row.
 */
package com.zallalio.wcea.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallalio.wcea.data.model.DownloadData

@Dao
interface DownloadDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadData: DownloadData): Long


    @Query("SELECT * FROM downloadData")
    fun getDownloadData(): List<DownloadData>

}
