/*
 * Stores and reads course and exam records through CoursesDao and ExamDao, wrapping each DAO
 * result in Observable.just. Because just() takes an already computed value, every DAO call runs
 * when the method is invoked, on the caller's thread. The two string readers turn a null DAO
 * result into an empty string, since Observable.just does not accept null.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.dao.ExamDao
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.ExamData
import io.reactivex.Observable
import javax.inject.Inject

class PreviewUseCase @Inject constructor(val coursesDao: CoursesDao,val examDao: ExamDao) {

    fun saveCourses(course: Course): Observable<Long> {
        return Observable.just(coursesDao.insert(course))
    }

    /**
     * Makes the same coursesDao.insert call as saveCourses, passing the whole Course.
     */
    fun updateCourseReadStatus(course: Course): Observable<Long> {
        return Observable.just(coursesDao.insert(course))
    }

    fun getCourseReadStatus(id: String): Observable<String> {
        return Observable.just(coursesDao.getCourseReadStatus(id))
    }

    fun getCourseData(id: String): Observable<List<Course>> {
        return Observable.just(coursesDao.getCourse(id))
    }

    fun saveExam(examData: ExamData): Observable<Long>{
        return Observable.just(examDao.insert(examData))
    }

    fun deleteCourse(id: String): Observable<Int>{
        return Observable.just(coursesDao.deleteCourse(id))
    }

    fun deleteExam(id: String): Observable<Int>{
        return Observable.just(examDao.deleteExam(id))
    }

    fun getPassedStatus(id: String): Observable<String>{
        // The status is queried twice, once for the null check and again for the value. A null
        // result becomes "".
        if(examDao.getPassedStatus(id) == null){
            return  Observable.just("")
        }else{
            return Observable.just(examDao.getPassedStatus(id))
        }

    }

    fun updateeExam(id: String, numberOfAttempt: Int): Observable<Int>{
        return Observable.just(examDao.updateExam(id,numberOfAttempt))
    }

    fun updateMaxAttempt(id: String, maxAttempt: Int): Observable<Int> {
        return Observable.just(examDao.updateMaxAttemptExam(id,maxAttempt))
    }

    fun updateStatusExam(id: String, isExamPassed: String): Observable<Int> {
        return Observable.just(examDao.updateStatusExam(id, isExamPassed))
    }

    fun insertAndUpdateExamResult(id: String, examString: String): Observable<Int> {
        return Observable.just(examDao.insertAndUpdateExamResult(id, examString))
    }

    fun getExamArray(id: String): Observable<String> {

        // Uses the same null handling as getPassedStatus, with the DAO read twice when the array
        // exists.
        return Observable.just( if(examDao.getExamArray(id) == null){
            ""
        }else{
            examDao.getExamArray(id)
        } )
    }

    fun getExam(id: String): Observable<List<ExamData>>{
        return Observable.just(examDao.getExam(id))
    }

}
