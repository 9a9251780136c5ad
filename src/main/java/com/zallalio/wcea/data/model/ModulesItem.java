/*
 * One module of a lesson: Gson fills the annotated int fields from snake_case keys, while the
 * Course and the downloaded, completed and downloading flags carry no annotation and have setters
 * so code can set them after parsing.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class ModulesItem {



	@SerializedName("id")
	private int id;

	@SerializedName("container_lesson_id")
	private int containerLessonId;

	@SerializedName("order")
	private int order;

	/**
	 * These use_ and is_ fields are int flags, and 0 is also what an absent key leaves.
	 */
	@SerializedName("use_certificate")
	private int useCertificate;

	@SerializedName("use_evil_statement")
	private int useEvilStatement;

	@SerializedName("use_pretest")
	private int usePretest;

	@SerializedName("use_posttest")
	private int usePosttest;

	@SerializedName("is_mandatory")
	private int isMandatory;

	@SerializedName("training_id")
	private int trainingId;

	public int getUsePosttest() {
		return usePosttest;
	}


	/**
	 * Written by setCourse and read by getDataItem; the two names differ but both touch this one
	 * field.
	 */
	private Course dataItem;

	public int getContainerLessonId() {
		return containerLessonId;
	}

	public ModulesItem(){
	}


	public int getUseEvilStatement() {
		return useEvilStatement;
	}

    public int getTrainingId() {
        return trainingId;
    }


    public int getUsePretest() {
        return usePretest;
    }

    public int getUseCertificate() {
        return useCertificate;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

	public int getId() {
		return id;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * This and the two flags below default to false on a new or parsed object unless the JSON has
	 * a key of exactly this name.
	 */
	private boolean isDownloaded;

	private boolean isCompleted;

	private boolean isDownloading;

	public void setCourse(Course dataItem) {
		this.dataItem = dataItem;
	}

	public Course getDataItem() {
		return dataItem;
	}

	
	public boolean isDownloaded() {
		return isDownloaded;
	}

	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}


	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean completed) {
		isCompleted = completed;
	}

	public boolean isDownloading() {
		return isDownloading;
	}

	public void setDownloading(boolean downloading) {
		isDownloading = downloading;
	}



}
