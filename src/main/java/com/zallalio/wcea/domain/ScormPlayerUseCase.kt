/*
 * Saves and loads ScormData through ScormDataDao, calling the DAO immediately and wrapping its
 * result in Observable.just.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.dao.ScormDataDao
import com.zallalio.wcea.data.model.ScormData
import io.reactivex.Observable
import javax.inject.Inject

class ScormPlayerUseCase @Inject constructor(val scormDataDao: ScormDataDao) {

    fun saveScormData(scormData: ScormData): Observable<Long>{
        return Observable.just(scormDataDao.insert(scormData))
    }

    fun getSaveScormData(courseId: String): Observable<ScormData>{
        // A missing record yields a default ScormData() instead of null, which just() would
        // reject.
        if (scormDataDao.getScormData(courseId) == null){
            return Observable.just(ScormData())
        }
        return Observable.just(scormDataDao.getScormData(courseId))
    }

}
