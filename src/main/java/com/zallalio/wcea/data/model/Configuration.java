/*
 * Learning-path configuration that Gson fills from snake_case keys; the has/is flags arrive as
 * ints rather than booleans, and a key missing from the JSON leaves its field at 0.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class Configuration {

	
	@SerializedName("has_pretest")
	private int hasPretest;
	
	@SerializedName("has_evil_statement")
	private int hasEvilStatement;

	@SerializedName("has_posttest")
	private int hasPosttest;

	@SerializedName("is_sequenced")
	private int isSequenced;

	@SerializedName("training_id")
	private String trainingId;


	@SerializedName("id")
	private int id;

	@SerializedName("type")
	private int type;


	public Configuration(){
	}


	/**
	 * Returns the raw int flag; because an absent key also leaves 0, "absent" and "off" cannot be
	 * told apart here.
	 */
	public int getHasPretest() {
		return hasPretest;
	}
	public int getHasEvilStatement() {
		return hasEvilStatement;
	}
	public int getHasPosttest() {
		return hasPosttest;
	}

	public int getIsSequenced() {
		return isSequenced;
	}

	public String getTrainingId() {
		return trainingId;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}
}
