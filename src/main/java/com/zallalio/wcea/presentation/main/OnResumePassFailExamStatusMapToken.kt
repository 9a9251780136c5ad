/*
 * Gson type token so JSON objects are read as HashMap<String, String>.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

class OnResumePassFailExamStatusMapToken : TypeToken<HashMap<String, String>>()
