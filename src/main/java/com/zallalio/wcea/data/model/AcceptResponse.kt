/*
 * Holds one nullable wceaId, readable anywhere but assignable only inside this class.
 */
package com.zallalio.wcea.data.model

class AcceptResponse {
    var wceaId: String? = null
        private set

}
