/*
 * Serves the profile screens from ApiInterface with three calls. They are a course list for
 * profiling with a fixed true flag, the same filter-screen URL call that FilterRepository makes,
 * and the bundle list as in LicenceRepository.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.model.FilterAPIResponse

import io.reactivex.Single

import javax.inject.Inject

class ProfileRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun getCoursesList(): Single<FilterAPIResponse> {
        return apiInterface.getCoursesListForProfiler(true)
    }

    fun getCoursesListForFilter(url: String): Single<FilterAPIResponse> {
        return apiInterface.getCoursesBasedOnFilterScreen(url) as Single<FilterAPIResponse>
    }

    fun getBundles(): Single<List<BundleResponse>> {
        return apiInterface.getBundles()
    }
}
