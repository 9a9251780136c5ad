/*
 * Forwards profile-related list requests to ProfileRepository and returns its Singles unchanged,
 * keeping no state of its own.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.FilterAPIResponse
import com.zallalio.wcea.data.repository.ProfileRepository
import io.reactivex.Single
import javax.inject.Inject

class ProfileUseCase @Inject constructor(val profileRepository: ProfileRepository) {

    /**
     * Delegates to profileRepository.getCoursesList, not to a separately named countries call.
     */
    fun getCountries(): Single<FilterAPIResponse> {
        return profileRepository.getCoursesList()
    }

    fun getCoursesListForFilter(url: String): Single<FilterAPIResponse> {
        return profileRepository.getCoursesListForFilter(url)
    }

    fun getBundles(): Single<List<BundleResponse>> {
        return profileRepository.getBundles()
    }

}
