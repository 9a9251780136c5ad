package com.zallalio.wcea.presentation.licence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zallalio.wcea.domain.LicenceUseCase
import com.zallalio.wcea.presentation.registration.DataHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LicenceModelView @Inject constructor(var licenceUseCase : LicenceUseCase) :
    ViewModel() {

    private val disposable = CompositeDisposable()
    val error = MutableLiveData<Throwable>()
    val selectedCouncilPosition = MutableLiveData(0)

    /**
     * The council at selectedCouncilPosition, read again whenever the position changes. A null
     * profile or council list gives null, and a position past the list throws.
     */
    val council = Transformations.map(selectedCouncilPosition) { DataHolder.profileData?.councils?.get(it) }

    // All licences of every group of the selected council
    val licences: LiveData<ArrayList<String>> = Transformations.map(council){
        // Concatenates the licences of all groups in order and keeps repeats. For example, groups
        // [A,B] and [B,C] give [A,B,B,C].
        (it ?: return@map ArrayList<String>()).groups.fold(ArrayList()){ acc: ArrayList<String>, group ->
            acc.apply {
                addAll(group.licences)
            }
        }
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
