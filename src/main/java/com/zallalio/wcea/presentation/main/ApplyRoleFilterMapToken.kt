/*
 * Gson type token that keeps the HashMap<String, ArrayList<String>> generic type at runtime.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

class ApplyRoleFilterMapToken : TypeToken<HashMap<String, ArrayList<String>>>()
