/*
 * Read-only record filled by Gson, with progress and exam fields as ints, identifiers and status
 * as strings, and several loosely typed values as Object. It has getters only, so its values come
 * solely from deserialization.
 */
package com.zallalio.wcea.data.model.live_events;

import com.google.gson.annotations.SerializedName;

public class Payload {

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("status")
    private String status;

    /**
     * Completion and self-verification arrive as ints rather than booleans, so callers compare
     * them against numbers; a missing key leaves 0.
     */
    @SerializedName("isCompleted")
    private int isCompleted;

    @SerializedName("isSelfVerified")
    private int isSelfVerified;

    @SerializedName("outOf")
    private int outOf;

    @SerializedName("examAttempts")
    private int examAttempts;

    @SerializedName("resumeSlideId")
    private int resumeSlideId;

    @SerializedName("lastExamNumber")
    private int lastExamNumber;

    /**
     * Typed Object, so Gson fills it with a String, Double, Boolean, List or Map depending on the
     * JSON value. The same holds for the other Object fields, and callers must check the runtime
     * type before casting.
     */
    @SerializedName("resumeInfo")
    private Object resumeInfo;

    @SerializedName("webinar_zoom_join_url")
    private Object webinarZoomJoinUrl;

    @SerializedName("webinar_zoom_registrant_id")
    private Object webinarZoomRegistrantId;

    @SerializedName("examRate")
    private int examRate;

    @SerializedName("lastExamResult")
    private Object lastExamResult;

    public String getCourseId() {
        return courseId;
    }

    public Object getLastExamResult() {
        return lastExamResult;
    }

    public int getResumeSlideId() {
        return resumeSlideId;
    }

    public int getLastExamNumber() {
        return lastExamNumber;
    }

    public int getExamAttempts() {
        return examAttempts;
    }

    public int getExamRate() {
        return examRate;
    }

    public Object getWebinarZoomRegistrantId() {
        return webinarZoomRegistrantId;
    }

    public int getOutOf() {
        return outOf;
    }

    public Object getResumeInfo() {
        return resumeInfo;
    }

    public Object getWebinarZoomJoinUrl() {
        return webinarZoomJoinUrl;
    }

    public int getIsSelfVerified() {
        return isSelfVerified;
    }

    public String getStatus() {
        return status;
    }

    public int getIsCompleted() {
        return isCompleted;
    }
}
