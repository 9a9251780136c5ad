/*
 * Captures the nullable list-of-strings type as a runtime Type for Gson deserialization.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class HomeActivityGetLicencesCoursesListType : TypeToken<ArrayList<String?>?>()
