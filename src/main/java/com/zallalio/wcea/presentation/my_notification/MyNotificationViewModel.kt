/*
 * Runs NotificationUseCase operations on the io scheduler and posts their results on the main
 * thread into LiveData fields for the screen to observe. Every subscription joins one
 * CompositeDisposable, which onCleared disposes. Loaded lists go to notificationList, and
 * mark-read results go to updateItem. Single deletions post the caller's position to deleteItem,
 * and clear-all results go to deleteAllItem.
 */
package com.zallalio.wcea.presentation.my_notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.domain.NotificationUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MyNotificationViewModel @Inject constructor(
    val notificationUseCase: NotificationUseCase
) : ViewModel() {
    private val disposable = CompositeDisposable()
    val notificationList = MutableLiveData<List<NotificationData>>()
    val updateItem = MutableLiveData<Int>()
    val deleteAllItem = MutableLiveData<Int>()
    val deleteItem = MutableLiveData<Int>()

    fun loadNotificationList() {
        notificationUseCase.getNotificationList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                notificationList.value = it
            }, {
                // Errors are only printed, so notificationList keeps its previous value.
                it.printStackTrace()
            }).addTo(disposable)
    }

    fun insertNotification(notificationData: NotificationData) {
        notificationUseCase.insertNotification(notificationData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {

            }.addTo(disposable)
    }

    fun updateNotification(notificationId: String) {
        notificationUseCase.updateNotification(notificationId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                updateItem.value = it
            }.addTo(disposable)
    }

    fun deleteNotification(notificationId: String, position: Int) {
        notificationUseCase.deleteNotification(notificationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Posts the position passed in, not the emitted value, so the observer can remove
                // the row by index.
                deleteItem.value = position
            }.addTo(disposable)
    }

    fun deleteAllNotification() {
        notificationUseCase.deleteAllNotification()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                deleteAllItem.value = it
            }.addTo(disposable)
    }

    override fun onCleared() {
        // Disposing first stops pending callbacks from setting LiveData after the ViewModel is
        // cleared.
        disposable.dispose()
        super.onCleared()
    }
}
