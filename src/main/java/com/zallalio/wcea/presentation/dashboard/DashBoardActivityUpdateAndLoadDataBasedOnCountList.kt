/*
 * Gson TypeToken preserving ArrayList<String?>? for deserializing lists of strings.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken

class DashBoardActivityUpdateAndLoadDataBasedOnCountList : TypeToken<ArrayList<String?>?>()
