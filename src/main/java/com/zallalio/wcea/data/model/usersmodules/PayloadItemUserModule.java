/*
 * Holds one payload entry pairing a training_id with a training_status, both plain strings that
 * stay null until their setters run.
 */
package com.zallalio.wcea.data.model.usersmodules;

public class PayloadItemUserModule{

	private String training_id;

	private String training_status;

	public String getTraining_id(){
		return training_id;
	}
	public void setTraining_id(String module_id){
		this.training_id = module_id;
	}

	public String getTraining_status(){
		return training_status;
	}
	public void setTraining_status(String training_status){
		this.training_status = training_status;
	}
}
