/*
 * Callback for reporting a successful verification, passing the otp string.
 */
package com.zallalio.wcea.presentation.validation_form;

public interface VerificationInterface {
    void verificationSuccess(String otp);
}
