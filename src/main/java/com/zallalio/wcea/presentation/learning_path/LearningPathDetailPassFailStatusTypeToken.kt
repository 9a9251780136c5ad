/*
 * Gson type token keeping HashMap<String, String> generics for pass/fail status.
 */
package com.zallalio.wcea.presentation.learning_path

import com.google.gson.reflect.TypeToken

class LearningPathDetailPassFailStatusTypeToken : TypeToken<HashMap<String, String>>()
