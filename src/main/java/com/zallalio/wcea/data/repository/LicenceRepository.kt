/*
 * Fetches the list of bundles with one ApiInterface call and returns the Single unchanged.
 */
package com.zallalio.wcea.data.repository

import com.zallalio.wcea.data.api.ApiInterface
import com.zallalio.wcea.data.model.BundleResponse

import io.reactivex.Single

import javax.inject.Inject

class LicenceRepository @Inject constructor(
        val apiInterface: ApiInterface
) {
    fun getBundles(): Single<List<BundleResponse>> {
        return apiInterface.getBundles()
    }
}
