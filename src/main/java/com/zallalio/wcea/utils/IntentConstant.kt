/*
 * Holds fixed string keys; each value is its constant's name in lowercase.
 */
package com.zallalio.wcea.utils

class IntentConstant {
    companion object {
        val POSITION = "position"
        val FROM = "from"
        val COUNCIL_NAME = "council_name"
        val FORGET_USER = "forget_user"
        val FORGET_PASS = "forget_pass"
    }
}
