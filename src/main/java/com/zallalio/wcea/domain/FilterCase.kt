/*
 * Forwards filter-list requests to FilterRepository, one keyed by country and one by a
 * caller-built URL, and returns the repository's Single of FilterAPIResponse unchanged.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.FilterAPIResponse
import com.zallalio.wcea.data.repository.FilterRepository

import io.reactivex.Single

import javax.inject.Inject

class FilterCase @Inject constructor(private val filterRepository: FilterRepository) {
    fun getCoursesList(country : String): Single<FilterAPIResponse> {
        return filterRepository.getCoursesList(country)
    }

    fun getCoursesListForFilter(url: String): Single<FilterAPIResponse> {
        return filterRepository.getCoursesListForFilter(url)
    }



}
