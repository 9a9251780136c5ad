/*
 * Gson type token for reading JSON into a RegisteredWebinarsResponse object.
 */
package com.zallalio.wcea.presentation.main

import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.data.model.webinar.RegisteredWebinarsResponse

class OnResumeRegisteredResponseToken : TypeToken<RegisteredWebinarsResponse>()
