/*
 * Gson type token so JSON arrays are read as ArrayList<String>.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

class GetLicencesCoursesListToken : TypeToken<ArrayList<String>>()
