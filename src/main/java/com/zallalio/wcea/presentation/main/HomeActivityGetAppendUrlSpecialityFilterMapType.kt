/*
 * Captures the map of nullable string lists as a runtime Type for Gson deserialization.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

internal class HomeActivityGetAppendUrlSpecialityFilterMapType :
    TypeToken<HashMap<String?, ArrayList<String?>?>?>()
