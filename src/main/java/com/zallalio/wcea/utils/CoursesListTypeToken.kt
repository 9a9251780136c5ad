/*
 * Gson type token that keeps ArrayList<String>'s element type.
 */
package com.zallalio.wcea.utils

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CoursesListTypeToken: TypeToken<ArrayList<String>>() {
}
