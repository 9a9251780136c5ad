/*
 * Holds the council screen state, seeded once at construction from the profile kept in DataHolder,
 * with the first council selected. Licences are derived from the selected council by joining the
 * licence lists of all its groups, and they are recomputed each time council changes while being
 * observed. getCouncilCategories fetches on the io scheduler and parses the response on the main
 * thread into councilCategories. Subscriptions are gathered in one CompositeDisposable that is
 * cleared when the ViewModel is cleared.
 */
package com.zallalio.wcea.presentation.council

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Council
import com.zallalio.wcea.data.model.CouncilCategories
import com.zallalio.wcea.data.model.CouncilPayload
import com.zallalio.wcea.data.model.ProfileResponse
import com.zallalio.wcea.domain.AuthUseCase
import com.zallalio.wcea.presentation.registration.DataHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CouncilViewModel @Inject constructor(val authUseCase: AuthUseCase) : ViewModel() {

    private val disposable = CompositeDisposable()
    val profileData: MutableLiveData<ProfileResponse> = MutableLiveData()
    /**
     * Holds null when no profile has been stored.
     */
    val councilList: MutableLiveData<List<Council>> = MutableLiveData(DataHolder.profileData?.councils)
    val selectedCouncilPosition: MutableLiveData<Int> = MutableLiveData(0)
    val councilCategories: MutableLiveData<CouncilCategories> = MutableLiveData()
    /**
     * Depends on selectedCouncilPosition being declared above, since property initialisers run in
     * order; it reads index 0.
     */
    var council: MutableLiveData<Council> = MutableLiveData(DataHolder.profileData?.councils?.get(selectedCouncilPosition.value!!))
    val councilUserName: MutableLiveData<String> = MutableLiveData(DataHolder.profileData?.councils?.get(selectedCouncilPosition.value!!)?.councilLastName)
    val licences: LiveData<ArrayList<String>> = Transformations.map(council) { c ->
        ArrayList<String>().apply {
            // A null council or null groups gives an empty list rather than null.
            c?.groups?.forEach {
                addAll(it.licences)
            }
        }
    }

    fun getCouncilCategories(url: String) {
        authUseCase.getCouncilCategories(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    try {
                        // The response body is read as a string once and parsed as a whole into
                        // CouncilCategories.
                        val s = Gson().fromJson<CouncilCategories>(it.string(), object : TypeToken<CouncilCategories>() {}.type)
                        councilCategories.value = s
                    } catch (e: Exception) {
                        Log.d("Council Error", e.message.toString(), e.cause)
                        // On a parse failure observers still get a value, an object with an empty
                        // CouncilPayload.
                        val s = CouncilCategories().apply {
                            payload = CouncilPayload()
                        }
                        councilCategories.value = s
                    }
                }, {
                    // Request errors are only printed, and councilCategories keeps its previous
                    // value.
                    it.printStackTrace()
                }).addTo(disposable)
    }

    override fun onCleared() {
        // Clearing disposes the pending requests while leaving the container usable.
        disposable.clear()
        super.onCleared()
    }

}
