/*
 * One group the user belongs to, with its courses, licenses, logo and flags; there are no
 * annotations, so a JSON mapper must find keys matching these exact field names.
 */
package com.zallalio.wcea.data.model;

import java.util.List;

public class GroupsItem {

	private String groupName;
	private String groupId;
	private boolean strictMode;
	private boolean socialEnabled;
	private String groupLogo;

	/**
	 * Unlike the two boolean flags above, these two come as strings, so callers must compare text
	 * rather than test a boolean.
	 */
	private String enableSyncUsers;
	private String wceaHasDownloadApp;


	public List<String> getCourses() {
		return courses;
	}

	private List<String> courses;

	public String getGroupName() {
		return groupName;
	}

	public List<String> getLicenses() {
		return licenses;
	}

	private List<String> licenses;

	public String getGroupId() {
		return groupId;
	}

	public boolean isStrictMode() {
		return strictMode;
	}

	public GroupsItem(){
	}

	public String getEnableSyncUsers() {
		return enableSyncUsers;
	}

	public String getWceaHasDownloadApp() {
		return wceaHasDownloadApp;
	}

	public boolean isSocialEnabled() {
		return socialEnabled;
	}


	public String getGroupLogo() {
		return groupLogo;
	}
}
