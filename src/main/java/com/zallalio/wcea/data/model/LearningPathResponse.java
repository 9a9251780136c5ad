/*
 * Top-level wrapper whose only content is the payload object; getPayload returns null when the
 * JSON lacks it.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class LearningPathResponse {

	@SerializedName("payload")
	private PayloadLearningPath payload;


	public LearningPathResponse(){
	}


	public PayloadLearningPath getPayload() {
		return payload;
	}
}
