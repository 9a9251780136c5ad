/*
 * Forwards the bundle request to LicenceRepository and returns its Single list of BundleResponse
 * unchanged, with no parameters or filtering.
 */
package com.zallalio.wcea.domain

import com.zallalio.wcea.data.model.BundleResponse
import com.zallalio.wcea.data.repository.LicenceRepository

import io.reactivex.Single

import javax.inject.Inject

class LicenceUseCase @Inject constructor(private val licenceRepository: LicenceRepository) {

    fun getBundles(): Single<List<BundleResponse>> {
        return licenceRepository.getBundles()
    }
}
