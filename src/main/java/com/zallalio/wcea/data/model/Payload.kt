/*
 * Holds optional profile fields, each nullable and null by default; birthdate, gender and language
 * are typed Any?, so they accept any value.
 */
package com.zallalio.wcea.data.model

data class Payload(
    val coverUrl: Boolean? = null,
    val birthdate: Any? = null,
    val gender: Any? = null,
    val icon: Icon? = null,
    val guid: String? = null,
    val lastName: String? = null,
    val language: Any? = null,
    val fullname: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val username: String? = null,
)
