/*
 * Exposes the boolean payload as a public field, which stays false unless set.
 */
package com.zallalio.wcea.data.model.live_events;

public class RegistrationPayload {

    public boolean payload;

}
