/*
 * Gson TypeToken capturing Map<String?, Int?>? so maps deserialize with generics.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken

class DashBoardActivityFetchMultipleAdsType :
    TypeToken<Map<String?, Int?>?>()
