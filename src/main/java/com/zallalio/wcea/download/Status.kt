/*
 * Two-valued status flag with the constants DOWNLOADING and IDLE.
 */
package com.zallalio.wcea.download

enum class Status {
    DOWNLOADING,

    IDLE
}
