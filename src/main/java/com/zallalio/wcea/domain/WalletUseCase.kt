/*
 * Lists all saved courses and deletes course or exam records by id, with each DAO call running as
 * soon as the method is invoked.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.dao.ExamDao
import com.zallalio.wcea.data.model.Course
import io.reactivex.Observable
import javax.inject.Inject

class WalletUseCase @Inject constructor(val coursesDao: CoursesDao,val examDao: ExamDao) {

    fun getSavedCourses(): Observable<List<Course>>{
        return Observable.just(coursesDao.getAllCourse())
    }

    /**
     * Removes only the course row; exam records need a separate deleteExam call.
     */
    fun deleteCourse(id: String): Observable<Int>{
        return Observable.just(coursesDao.deleteCourse(id))
    }

    fun deleteExam(id: String): Observable<Int>{
        return Observable.just(examDao.deleteExam(id))
    }

}
