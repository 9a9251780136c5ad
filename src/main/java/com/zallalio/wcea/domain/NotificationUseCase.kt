/*
 * Exposes the notification DAO operations as Observables. Each method calls NotificationDao at
 * once and wraps the result with Observable.just, so the database work runs on the thread that
 * calls the method, before any subscriber exists. Only the injected DAO is held.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.dao.NotificationDao
import com.zallalio.wcea.data.model.NotificationData
import io.reactivex.Observable
import javax.inject.Inject

class NotificationUseCase @Inject constructor(val notificatioDao: NotificationDao) {

    fun insertNotification(notificationData: NotificationData): Observable<Long> {
        return Observable.just(notificatioDao.insert(notificationData))
    }

    fun getNotificationList(): Observable<List<NotificationData>> {
        return Observable.just(notificatioDao.getAllNotification())
    }

    fun deleteNotification(id: String): Observable<Int> {
        return Observable.just(notificatioDao.deleteNotification(id))
    }

    fun deleteAllNotification(): Observable<Int> {
        return Observable.just(notificatioDao.deleteAllNotification())
    }

    fun updateNotification(id: String, isAlreadyRead: Boolean): Observable<Int> {
        return Observable.just(notificatioDao.updateNotification(id,isAlreadyRead))
    }

    /**
     * Passes false as the read-flag argument to the DAO query.
     */
    fun getUnreadNotification(): Observable<List<NotificationData>>{
        return Observable.just(notificatioDao.getUnreadNotification(false))
    }

}
