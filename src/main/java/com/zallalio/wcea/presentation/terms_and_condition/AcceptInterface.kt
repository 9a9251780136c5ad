/*
 * Callbacks for accepting the terms and for receiving an exam result string.
 */
package com.zallalio.wcea.presentation.terms_and_condition

interface AcceptInterface {
    fun clickAccept()
    fun getExamResult(result: String)
}
