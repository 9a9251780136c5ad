/*
 * Holds five integer counters read from a JSON object by Gson. Each field is bound to the key
 * named in its annotation, and a key absent from the JSON leaves its counter at 0.
 */
package com.zallalio.wcea.data.model.data_count;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that UserDataCountResponse, itself Serializable, can be written with this object
 * as a field.
 */
public class Payload implements Serializable {

    @SerializedName("coursesCount")
    private int coursesCount;

    @SerializedName("articlesCount")
    private int articlesCount;

    @SerializedName("webinarsCount")
    private int webinarsCount;

    @SerializedName("learningPathCount")
    private int learningPathCount;

    @SerializedName("liveEventsPathCount")
    private int liveEventsPathCount;


    public int getCoursesCount() {
        return coursesCount;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public int getWebinarsCount() {
        return webinarsCount;
    }

    public int getLearningPathCount() {
        return learningPathCount;
    }

    /**
     * learningPathCount is the only count with a setter, so it is the one callers can change after
     * parsing.
     */
    public void setLearningPathCount(int learningPathCount) {
        this.learningPathCount = learningPathCount;
    }

    public int getLiveEventsPathCount() {
        return liveEventsPathCount;
    }
}
