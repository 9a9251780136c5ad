/*
 * Payload of a learning-path response: Gson fills the configuration and the lesson list, while the
 * Course is attached afterwards by code, either through setCourse or through the public courseItem
 * field, since both reach the same value.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayloadLearningPath {

	@SerializedName("configuration")
	private Configuration configuration;

	@SerializedName("lessons")
	private List<LessonsItem> lessons;

	public PayloadLearningPath(){
	}

    public Configuration getConfiguration() {
        return configuration;
    }


    public Course courseItem;

    public Course getCourse() {
        return courseItem;
    }

    public void setCourse(Course courseItem) {
        this.courseItem = courseItem;
    }


	
	public List<LessonsItem> getLessons() {
		return lessons;
	}
}
