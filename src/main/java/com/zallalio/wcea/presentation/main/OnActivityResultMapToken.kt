/*
 * Gson type token that keeps the HashMap<String, ArrayList<String>> type for deserialization.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken

class OnActivityResultMapToken : TypeToken<HashMap<String, ArrayList<String>>>()
