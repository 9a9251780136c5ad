/*
 * Per-course record of URLs for evaluation, encrypted zip, exam zip and pre-test content, plus the
 * course id, which Gson maps from keys identical to the field names; any key absent from the JSON
 * makes its getter return null.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("myEvalUrl")
    private String myEvalUrl;

    @SerializedName("encryptedZipUrl")
    private String encryptedZipUrl;

    @SerializedName("examZipUrl")
    private String examZipUrl;

    @SerializedName("preTestUrl")
    private String preTestUrl;

    @SerializedName("courseId")
    private String courseId;

    public String getMyEvalUrl() {
        return myEvalUrl;
    }

    public String getEncryptedZipUrl() {
        return encryptedZipUrl;
    }

    public String getExamZipUrl() {
        return examZipUrl;
    }

    public String getPreTestUrl() {
        return preTestUrl;
    }

    public String getCourseId() {
        return courseId;
    }
}
