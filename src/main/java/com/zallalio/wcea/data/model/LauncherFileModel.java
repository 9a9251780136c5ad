/*
 * Single-field holder for the launcherfile JSON value; the setter lets code fill it without
 * parsing a response.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class LauncherFileModel {

	@SerializedName("launcherfile")
	private String launcherfile;

	public String getLauncherfile() {
		return launcherfile;
	}

	public void setLauncherfile(String launcherfile) {
		this.launcherfile = launcherfile;
	}

}
