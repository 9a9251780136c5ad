/*
 * Mutable holder for one cover record whose fields are all strings apart from the nested Data,
 * times and the active flag included. It has paired setters and getters and a toString that lists
 * every field.
 */
package com.zallalio.wcea.data.model.social_connect;

public class Latestcover{
	/**
	 * Data prints as Data{}, so this field shows in toString either as 'Data{}' or as 'null'.
	 */
	private Data data;
	private String subtype;
	private String ownerGuid;
	private String guid;
	private String timeCreated;
	/**
	 * active is a String, not a boolean, so callers compare its text instead of testing it as a
	 * flag.
	 */
	private String active;
	private String permission;
	private String type;
	private String value;
	private String timeUpdated;

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}

	public void setSubtype(String subtype){
		this.subtype = subtype;
	}

	public String getSubtype(){
		return subtype;
	}

	public void setOwnerGuid(String ownerGuid){
		this.ownerGuid = ownerGuid;
	}

	public String getOwnerGuid(){
		return ownerGuid;
	}

	public void setGuid(String guid){
		this.guid = guid;
	}

	public String getGuid(){
		return guid;
	}

	public void setTimeCreated(String timeCreated){
		this.timeCreated = timeCreated;
	}

	public String getTimeCreated(){
		return timeCreated;
	}

	public void setActive(String active){
		this.active = active;
	}

	public String getActive(){
		return active;
	}

	public void setPermission(String permission){
		this.permission = permission;
	}

	public String getPermission(){
		return permission;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	public void setTimeUpdated(String timeUpdated){
		this.timeUpdated = timeUpdated;
	}

	public String getTimeUpdated(){
		return timeUpdated;
	}

	/**
	 * Concatenates each field in single quotes under snake_case labels such as time_created. A
	 * record with only guid set to 7 prints guid = '7' and 'null' for every other field, data
	 * included.
	 */
	@Override
 	public String toString(){
		return 
			"Latestcover{" + 
			"data = '" + data + '\'' + 
			",subtype = '" + subtype + '\'' + 
			",owner_guid = '" + ownerGuid + '\'' + 
			",guid = '" + guid + '\'' + 
			",time_created = '" + timeCreated + '\'' +
			",active = '" + active + '\'' + 
			",permission = '" + permission + '\'' + 
			",type = '" + type + '\'' + 
			",value = '" + value + '\'' + 
			",time_updated = '" + timeUpdated + '\'' + 
			"}";
		}
}
