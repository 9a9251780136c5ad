/*
 * Fetches course filter data through ApiInterface. getCoursesList asks by country with a fixed
 * true flag, and getCoursesListForFilter sends a full URL that the caller builds.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.FilterAPIResponse

import io.reactivex.Single

import javax.inject.Inject

class FilterRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun getCoursesList(country: String): Single<FilterAPIResponse> {
        return apiInterface.getCoursesListForFilter(true, country) as Single<FilterAPIResponse>
    }

    fun getCoursesListForFilter(url: String): Single<FilterAPIResponse> {
        return apiInterface.getCoursesBasedOnFilterScreen(url) as Single<FilterAPIResponse>
    }
}
