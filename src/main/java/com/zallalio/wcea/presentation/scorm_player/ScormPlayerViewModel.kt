/*
 * Loads and saves SCORM data for a course through ScormPlayerUseCase, with the work run on the IO
 * scheduler and the results delivered on the main thread. getSavedScormData publishes the loaded
 * record to the scormData LiveData for observers, while saveScormData drops both success and
 * error. Only the load subscription is held in disposables, which onCleared clears.
 */
package com.zallalio.wcea.presentation.scorm_player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.data.model.ScormData
import com.zallalio.wcea.domain.ScormPlayerUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ScormPlayerViewModel @Inject constructor(val scormPlayerUseCase: ScormPlayerUseCase) :
    ViewModel() {
    val scormData = MutableLiveData<ScormData>()
    var playerPaused = false
    private val disposables = CompositeDisposable()

    fun saveScormData(scormData: ScormData) {
        scormPlayerUseCase.saveScormData(scormData).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
            }, {
            })
    }

    fun getSavedScormData(courseId: String) {
        disposables.add(scormPlayerUseCase.getSaveScormData(courseId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                // Setting value directly is allowed here because observeOn moved this callback
                // onto the main thread.
                scormData.value = it
            }, {
            }))
    }

    override fun onCleared() {
        // Disposing pending loads stops a late result from writing to scormData after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
