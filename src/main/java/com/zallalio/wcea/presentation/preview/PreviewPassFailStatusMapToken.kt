/*
 * Gson type token keeping the HashMap<String, String> generic arguments at runtime.
 */
package com.zallalio.wcea.presentation.preview

import com.google.gson.reflect.TypeToken

internal class PreviewPassFailStatusMapToken : TypeToken<HashMap<String, String>>()
