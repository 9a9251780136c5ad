/*
 * Captures the map of string keys to PayloadItem values as a runtime Type for Gson.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.webinar.PayloadItem

import java.util.HashMap

internal class HomeActivityInitializeViewsType :
    TypeToken<HashMap<String?, PayloadItem?>?>()
