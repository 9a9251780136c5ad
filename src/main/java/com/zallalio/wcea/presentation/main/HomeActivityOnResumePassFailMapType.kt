/*
 * Captures the nullable string-to-string map type for Gson deserialization.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class HomeActivityOnResumePassFailMapType :
    TypeToken<HashMap<String?, String?>?>()
