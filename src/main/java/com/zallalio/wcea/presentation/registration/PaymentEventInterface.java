/*
 * Callback for reporting a completed payment by its identifier.
 */
package com.zallalio.wcea.presentation.registration;

public interface PaymentEventInterface {
    void paymentSuccess(String paymentId);
}
