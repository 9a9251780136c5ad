/*
 * Holds the short string codes that identify each app type.
 */
package com.zallalio.wcea.utils

class APP_TYPE {

    companion object {
        const val KNC = "knc"

        const val SANC = "sanc"

        const val AJA = "aja"
    }
}
