/*
 * Wraps the payload list of PayloadItemUserModule entries; the getter returns the stored list
 * reference itself, or null if never set.
 */
package com.zallalio.wcea.data.model.usersmodules;

import java.util.List;

public class UsersModulesDetailResponse{

	private List<PayloadItemUserModule> payload;

	public List<PayloadItemUserModule> getPayload(){
		return payload;
	}
	public void setPayload(List<PayloadItemUserModule> payload){
		this.payload = payload;
	}
}
