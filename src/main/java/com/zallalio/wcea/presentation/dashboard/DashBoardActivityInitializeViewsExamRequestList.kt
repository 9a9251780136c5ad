/*
 * Gson TypeToken capturing ArrayList<ExamRequestModel?>? for generic JSON deserialization.
 */
package com.zallalio.wcea.presentation.dashboard

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.ExamRequestModel

class DashBoardActivityInitializeViewsExamRequestList : TypeToken<ArrayList<ExamRequestModel?>?>()
