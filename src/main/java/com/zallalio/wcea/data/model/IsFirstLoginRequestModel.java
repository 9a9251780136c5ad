/*
 * Carries two boolean flags under wcea_ keys for Gson to write; both start false, and since Gson
 * writes primitive fields even when unchanged, an unset flag still goes out as false.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

public class IsFirstLoginRequestModel {

	@SerializedName("wcea_is_first_login")
	private boolean wcea_is_first_login;

	@SerializedName("wcea_has_download_app")
	private boolean wcea_has_download_app;

	public boolean isWcea_is_first_login() {
		return wcea_is_first_login;
	}

	public void setWcea_is_first_login(boolean wcea_is_first_login) {
		this.wcea_is_first_login = wcea_is_first_login;
	}

	public boolean isWcea_has_download_app() {
		return wcea_has_download_app;
	}

	public void setWcea_has_download_app(boolean wcea_has_download_app) {
		this.wcea_has_download_app = wcea_has_download_app;
	}


}
