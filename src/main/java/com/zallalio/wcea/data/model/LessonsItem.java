/*
 * One lesson of a learning path, holding its ordered modules and how many of them are required;
 * Gson fills every field, and only the required count can be changed afterwards through its
 * setter.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonsItem {

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private int id;

	@SerializedName("modules")
	private List<ModulesItem> modules;

	@SerializedName("order")
	private int order;

	@SerializedName("training_id")
	private String trainingId;

	@SerializedName("required_modules_in_lesson")
	private int required_modules_in_lesson;

	public String getTrainingId() {
		return trainingId;
	}

	public LessonsItem(){
	}


	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the parsed list itself, so a caller's edits change this lesson; null if the modules
	 * key was absent.
	 */
	public List<ModulesItem> getModules() {
		return modules;
	}

	public int getOrder() {
		return order;
	}

	public int getRequired_modules_in_lesson() {
		return required_modules_in_lesson;
	}

	public void setRequired_modules_in_lesson(int required_modules_in_lesson) {
		this.required_modules_in_lesson = required_modules_in_lesson;
	}
}
