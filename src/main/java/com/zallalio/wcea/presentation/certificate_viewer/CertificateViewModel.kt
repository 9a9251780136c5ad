/*
 * Holds an injected ExternalUseCase and a private CompositeDisposable meant for grouping RxJava
 * subscriptions made by this ViewModel.
 */
package com.zallalio.wcea.presentation.certificate_viewer

import androidx.lifecycle.ViewModel

import com.zallalio.wcea.domain.ExternalUseCase

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CertificateViewModel @Inject constructor(
    val externalUseCase: ExternalUseCase
) : ViewModel() {

    private val disposable = CompositeDisposable()

}
