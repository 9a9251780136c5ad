/*
 * Gson TypeToken so saved-id string lists deserialize with their generic type.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken

class DashBoardActivityInitializeViewsSavedIdList : TypeToken<ArrayList<String?>?>()
