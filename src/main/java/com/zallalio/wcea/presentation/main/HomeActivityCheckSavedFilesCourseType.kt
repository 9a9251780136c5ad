/*
 * Captures the nullable Course type as a runtime Type for Gson deserialization.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course

internal class HomeActivityCheckSavedFilesCourseType : TypeToken<Course?>()
