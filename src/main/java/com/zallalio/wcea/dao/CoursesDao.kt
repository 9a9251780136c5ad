/*
 * Room contract for the courses table: inserts replace any row with the same primary key, and
 * reads, deletes and the String read-status update all match on id.
 */
package com.zallalio.wcea.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallalio.wcea.data.model.Course

@Dao
interface CoursesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(course: Course): Long

    @Query("DELETE FROM courses where id = :idOfCourse")
    fun deleteCourse(idOfCourse: String): Int

    @Query("SELECT isRead FROM courses where id= :id")
    fun getCourseReadStatus(id: String): String


    /**
     * Returns the number of rows changed, so 0 means no course with that id is stored.
     */
    @Query("UPDATE courses set isRead =:isReadStatus where id = :id")
    fun updateCourseReadStatus(isReadStatus: String, id: String): Int

    @Query("SELECT * FROM courses")
    fun getAllCourse(): List<Course>

    @Query("SELECT * FROM courses where id= :idOfCourse")
    fun getCourse(idOfCourse: String): List<Course>

}
