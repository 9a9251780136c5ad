/*
 * Domain entry point for the home screens, combining remote calls through HomeRepository with
 * local reads and writes through the course, download and exam DAOs. Remote methods return the
 * repository's Single unchanged, and most take a URL the caller has already built. Local methods
 * run the DAO call at once and wrap its result in Observable.just. The database work therefore
 * happens on the calling thread when the method is called, not on subscription, and subscribeOn on
 * the returned Observable does not move it.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.dao.CoursesDao
import com.zallalio.wcea.dao.DownloadDataDao
import com.zallalio.wcea.dao.ExamDao
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.CourseResultModel
import com.zallalio.wcea.data.model.DataModel
import com.zallalio.wcea.data.model.DownloadData
import com.zallalio.wcea.data.model.EncryptCourseRequestModel
import com.zallalio.wcea.data.model.EncryptCourseRequestModelForMultiple
import com.zallalio.wcea.data.model.EncryptCourseResultModel
import com.zallalio.wcea.data.model.ExamData
import com.zallalio.wcea.data.model.MultiCourseDownloadResponse
import com.zallalio.wcea.data.model.SocialConnectLoginResponse
import com.zallalio.wcea.data.model.TestEncryptCourseResluttModel
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.data.model.webinar.WebinarsResponse
import com.zallalio.wcea.data.repository.HomeRepository

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class HomeUseCase @Inject constructor(
    private val homeRepository: HomeRepository,
    val coursesDao: CoursesDao, val downloadDataDao: DownloadDataDao, val examDao: ExamDao) {
    /**
     * query is nullable and is forwarded unchanged along with page.
     */
    fun getCoursesList(page :Int ,query : String?): Single<CourseResultModel> {
        return homeRepository.getCoursesList(page,query)
    }

    fun getCoursesListBasedOnFilter(url :String ): Single<CourseResultModel> {
        return homeRepository.getCoursesListBasedOnUrl( url)
    }

    fun getWebinarsListBasedOnFilter(url :String ): Single<WebinarsResponse> {
        return homeRepository.getWebinarsListBasedOnUrl( url)
    }

    fun getCoursesListBasedOnBundlesFilter(url :String ): Single<CourseResultModel> {
        return homeRepository.getCoursesListBasedOnBundle( url)
    }

    /**
     * The encrypted-course calls differ by request model: a single EncryptCourseRequestModel, a
     * model for several courses, or a DataModel with a nullable result.
     */
    fun getEncyprtCourses(token:String, encryptCourseRequestModel: EncryptCourseRequestModel): Single<EncryptCourseResultModel> {
        return homeRepository.getEncryptCourses(token, encryptCourseRequestModel)
    }
    fun getEncyprtCoursesForMultiple(token:String, encryptCourseRequestModel: EncryptCourseRequestModelForMultiple): Single<MultiCourseDownloadResponse> {
        return homeRepository.getEncryptCoursesMultiple(token, encryptCourseRequestModel)
    }

    fun getEncyprtCoursesForMultipleNew(token: String, encryptCourseRequestModel: DataModel): Single<MultiCourseDownloadResponse?>? {
        return homeRepository.getEncryptCoursesMultipleNew(token, encryptCourseRequestModel)
    }

    fun getTestEncyprt(): Single<TestEncryptCourseResluttModel> {
        return homeRepository.getTestEncrypt()
    }

    fun getSavedCourses(): Observable<List<Course>> {
        // Emits the list exactly once and completes, so later DAO changes are not observed.
        return Observable.just(coursesDao.getAllCourse() )
    }

    fun saveCourses(course : Course): Observable<Long> {
        // The returned Observable emits the Long that the DAO's insert produced before this method
        // returned.
        return Observable.just(coursesDao.insert(course) )
    }

    fun saveExam( examData: ExamData): Observable<Long> {
        return Observable.just(examDao.insert(examData) )
    }

    fun getDownloadedCourses(): Observable<List<DownloadData>> {
        return  Observable.just(downloadDataDao.getDownloadData())
    }

    fun downloadCourse(url:String): Single<ResponseBody> {
        return homeRepository.downloadCourse(url)
    }

    fun getCourseDetailBasedOnId(url: String):Single<CourseDetailResponse> {
        return homeRepository.getCourseBasedOnId( url)
    }

    /**
     * Uses the same URL pattern as the single-id call, but the response is a CourseResultModel
     * rather than one detail.
     */
    fun getCourseDetailBasedOnIds(url: String):Single<CourseResultModel> {
        return homeRepository.getCourseBasedOnIds( url)
    }

    fun getSocialGroupDetail(url: String):Single<SocialGroupDetailResponse> {
        return homeRepository.getSocialGroupDetail( url)
    }

    /**
     * The map is forwarded with the URL, and its keys are whatever the caller supplies.
     */
    fun loginSocialConnectUser(url: String, map: Map<String, String>):Single<SocialConnectLoginResponse> {
        return homeRepository.loginSocialConnectUser( url,map)
    }

}
