/*
 * Captures the map-of-string-lists type so Gson can deserialize JSON into it.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

internal class HomeActivityOnActivityResultMapType : TypeToken<HashMap<String?, ArrayList<String?>?>?>()
