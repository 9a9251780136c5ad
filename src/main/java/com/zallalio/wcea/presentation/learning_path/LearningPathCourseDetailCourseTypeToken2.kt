/*
 * Second Gson type token keeping the Course type for JSON deserialization.
 */
package com.zallalio.wcea.presentation.learning_path

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.Course

class LearningPathCourseDetailCourseTypeToken2 : TypeToken<Course>()
