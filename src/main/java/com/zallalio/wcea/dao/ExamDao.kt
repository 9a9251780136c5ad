/*
 * Room access to the exam table keyed by examID. A row must first be created with insert. After
 * that, the attempt count, maximum attempts, pass status and result string each change through
 * their own UPDATE, and an UPDATE touches only rows that already exist.
 */
package com.zallalio.wcea.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallalio.wcea.data.model.ExamData

@Dao
interface ExamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(examData: ExamData): Long


    @Query("DELETE FROM exam where examID = :idOfExam")
    fun deleteExam(idOfExam: String): Int


    @Query("SELECT * FROM exam where examID= :idOfExam")
    fun getExam(idOfExam: String): List<ExamData>


    @Query("SELECT isPassed FROM exam where examID= :id")
    fun getPassedStatus(id: String): String


    @Query("SELECT * FROM exam")
    fun getAllExam(): List<ExamData>


    /**
     * Stores the given count exactly as passed rather than incrementing it, so passing 3 leaves 3
     * whatever was there before.
     */
    @Query("UPDATE exam set numberOfAttempts = :numberOfAttempts where examID = :tid")
    fun updateExam(tid: String, numberOfAttempts: Int): Int


    @Query("UPDATE exam set maxAttempt =:maxAttempt where examID = :tid")
    fun updateMaxAttemptExam(tid: String, maxAttempt: Int): Int


    @Query("UPDATE exam set isPassed =:isExamPassed where examID = :tid")
    fun updateStatusExam(tid: String, isExamPassed: String): Int


    @Query("SELECT examResult FROM exam where examID= :idOfExam")
    fun getExamArray(idOfExam: String): String


    /**
     * Runs only an UPDATE, so it returns 0 and stores nothing when no row with that examID has
     * been inserted yet.
     */
    @Query("UPDATE exam set examResult =:examResult where examID = :tid")
    fun insertAndUpdateExamResult(tid: String, examResult: String): Int

}
