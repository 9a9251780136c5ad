/*
 * Gson TypeToken capturing ArrayList<EvaluationModel?>? for generic JSON deserialization.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.EvaluationModel

class DashBoardActivityInitializeViewsEvaluationList : TypeToken<ArrayList<EvaluationModel?>?>()
