/*
 * Loads saved wallet courses, deletes courses and exams, and fetches course details through the
 * injected use cases, publishing each result to its own LiveData for the screen to observe. Each
 * call subscribes on the io scheduler and delivers on the main thread, where the LiveData value is
 * set. On error the stack trace is printed and the LiveData keeps its old value. All subscriptions
 * go into one CompositeDisposable that onCleared disposes.
 */
package com.zallalio.wcea.presentation.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.course_detail.CourseDetailResponse
import com.zallalio.wcea.domain.HomeUseCase
import com.zallalio.wcea.domain.WalletUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WalletViewModel @Inject constructor(
    var walletUseCase: WalletUseCase,
    var homeUseCase: HomeUseCase
) : ViewModel() {

    /**
     * Collects the subscription started by each method below so onCleared can cancel them all
     * together.
     */
    private val disposable = CompositeDisposable()
    val coursesList =  MutableLiveData<List<Course>>()
    /**
     * Holds the Int emitted by the course delete call; deleteExamId is a separate field so
     * observers can tell a course deletion from an exam deletion.
     */
    val deleteId =  MutableLiveData<Int>()
    val deleteExamId =  MutableLiveData<Int>()
    val courseDetailResponseMutableData = MutableLiveData<CourseDetailResponse>()


    fun getsavedCourses() {
        disposable.add(walletUseCase.getSavedCourses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                coursesList.value = it
            }, { it.printStackTrace() }))
    }

    fun deleteCourse(id: String) {
        disposable.add(walletUseCase.deleteCourse(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                deleteId.value = it
            }, { it.printStackTrace() }))
    }
    fun deleteExam(id: String) {
        disposable.add(walletUseCase.deleteExam(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                deleteExamId.value = it
            }, { it.printStackTrace() }))
    }

    fun getCourseDetail(url: String) {
        disposable.add(homeUseCase.getCourseDetailBasedOnId(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                courseDetailResponseMutableData.value = it
            }, { it.printStackTrace() }))
    }


    /**
     * Disposing before super stops pending requests, so no LiveData is set after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
