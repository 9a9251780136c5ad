/*
 * Keeps only the training_status string from each array element; Gson skips the element's other
 * keys.
 */
package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

public class PayloadItem{

	@SerializedName("training_status")
	private String trainingStatus;

	public String getTrainingStatus(){
		return trainingStatus;
	}
}
