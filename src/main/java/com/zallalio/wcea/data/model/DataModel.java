/*
 * Wraps a list of course ids; the constructor stores the caller's list itself, not a copy.
 */
package com.zallalio.wcea.data.model;

import java.util.List;

public class DataModel {

	public List<String> courseIds;

	public DataModel(List<String> courseIds) {
    	this.courseIds = courseIds;
	}

}
