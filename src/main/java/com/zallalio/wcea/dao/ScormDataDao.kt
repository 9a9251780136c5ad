/*
 * Room access to ScormData rows: inserts replace on conflict, and a single row is read back by the
 * course id held in cid.
 */
package com.zallalio.wcea.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallalio.wcea.data.model.ScormData

@Dao
interface ScormDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scormData: ScormData): Long

    @Query("SELECT * FROM ScormData where cid= :idOfCourse")
    fun getScormData(idOfCourse: String): ScormData

}
