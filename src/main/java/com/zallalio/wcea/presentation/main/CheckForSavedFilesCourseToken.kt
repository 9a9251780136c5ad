/*
 * Gson type token for reading JSON into a Course object.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course

class CheckForSavedFilesCourseToken : TypeToken<Course>()
