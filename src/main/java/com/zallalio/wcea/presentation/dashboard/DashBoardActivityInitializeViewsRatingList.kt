/*
 * Gson TypeToken capturing ArrayList<RatingModel?>? for generic JSON deserialization.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.RatingModel

class DashBoardActivityInitializeViewsRatingList : TypeToken<ArrayList<RatingModel?>?>()
