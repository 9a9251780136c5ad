/*
 * Gson type token capturing Course so reflection-based parsing knows the target.
 */
package com.zallalio.wcea.presentation.preview

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course

internal class LiveEventDetailCourseToken : TypeToken<Course>()
