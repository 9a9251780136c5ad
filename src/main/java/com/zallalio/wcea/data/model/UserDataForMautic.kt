/*
 * Bundles an email with a push_id; enabled is false unless given.
 */
package com.zallalio.wcea.data.model

data class UserDataForMautic(
    var email: String,
    var push_id: String,
    var enabled : Boolean = false
)
