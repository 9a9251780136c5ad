/*
 * Mutable holder for one group record, with plain fields, paired setters and getters, nested
 * objects from this package, and a toString that prints every field. No field carries
 * @SerializedName, so a Gson reader would bind only JSON keys spelled exactly like these Java
 * field names.
 */
package com.zallalio.wcea.data.model.social_connect;

public class GroupsItem{
	/**
	 * Data prints only the fixed text Data{}, so this field adds no detail to the printed form
	 * beyond whether it is set.
	 */
	private Data data;
	private String ownerGuid;
	private String description;
	private String membership;
	private String title;
	private String type;
	/**
	 * OssnDatabase likewise prints only a fixed placeholder, OssnDatabase{}.
	 */
	private OssnDatabase ossnDatabase;
	private OssnFile ossnFile;
	/**
	 * The boolean getters use the is prefix on the field name as written, giving isIsmember and
	 * isRequestExists.
	 */
	private boolean ismember;
	private String fileCover;
	private String cover;
	private String coverurl;
	private String subtype;
	/**
	 * lastId and totalRequests are the only int fields, and they read 0 until set.
	 */
	private int lastId;
	private boolean requestExists;
	private String guid;
	/**
	 * Creation time is held as a String here, while OssnFile keeps its times as ints.
	 */
	private String timeCreated;
	private int totalRequests;
	private Latestcover latestcover;

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}

	public void setOwnerGuid(String ownerGuid){
		this.ownerGuid = ownerGuid;
	}

	public String getOwnerGuid(){
		return ownerGuid;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setMembership(String membership){
		this.membership = membership;
	}

	public String getMembership(){
		return membership;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setOssnDatabase(OssnDatabase ossnDatabase){
		this.ossnDatabase = ossnDatabase;
	}

	public OssnDatabase getOssnDatabase(){
		return ossnDatabase;
	}

	public void setOssnFile(OssnFile ossnFile){
		this.ossnFile = ossnFile;
	}

	public OssnFile getOssnFile(){
		return ossnFile;
	}

	public void setIsmember(boolean ismember){
		this.ismember = ismember;
	}

	public boolean isIsmember(){
		return ismember;
	}

	public void setFileCover(String fileCover){
		this.fileCover = fileCover;
	}

	public String getFileCover(){
		return fileCover;
	}

	public void setCover(String cover){
		this.cover = cover;
	}

	public String getCover(){
		return cover;
	}

	public void setCoverurl(String coverurl){
		this.coverurl = coverurl;
	}

	public String getCoverurl(){
		return coverurl;
	}

	public void setSubtype(String subtype){
		this.subtype = subtype;
	}

	public String getSubtype(){
		return subtype;
	}

	public void setLastId(int lastId){
		this.lastId = lastId;
	}

	public int getLastId(){
		return lastId;
	}

	public void setRequestExists(boolean requestExists){
		this.requestExists = requestExists;
	}

	public boolean isRequestExists(){
		return requestExists;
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

	public void setTotalRequests(int totalRequests){
		this.totalRequests = totalRequests;
	}

	public int getTotalRequests(){
		return totalRequests;
	}

	public void setLatestcover(Latestcover latestcover){
		this.latestcover = latestcover;
	}

	public Latestcover getLatestcover(){
		return latestcover;
	}

	/**
	 * Builds the text by plain concatenation. Each value sits between single quotes, null fields
	 * print as null, primitives print their value, and nested objects add their own toString.
	 * Labels are snake_case spellings such as owner_guid and file:cover. For example, with
	 * ismember false and lastId 0 the text contains ,ismember = 'false' and ,last_id = '0', and a
	 * set data field shows as 'Data{}'.
	 */
	@Override
 	public String toString(){
		return 
			"GroupsItem{" + 
			"data = '" + data + '\'' + 
			",owner_guid = '" + ownerGuid + '\'' + 
			",description = '" + description + '\'' + 
			",membership = '" + membership + '\'' + 
			",title = '" + title + '\'' + 
			",type = '" + type + '\'' + 
			",ossnDatabase = '" + ossnDatabase + '\'' + 
			",ossnFile = '" + ossnFile + '\'' + 
			",ismember = '" + ismember + '\'' + 
			",file:cover = '" + fileCover + '\'' + 
			",cover = '" + cover + '\'' + 
			",coverurl = '" + coverurl + '\'' + 
			",subtype = '" + subtype + '\'' + 
			",last_id = '" + lastId + '\'' + 
			",request_exists = '" + requestExists + '\'' + 
			",guid = '" + guid + '\'' + 
			",time_created = '" + timeCreated + '\'' + 
			",total_requests = '" + totalRequests + '\'' + 
			",latestcover = '" + latestcover + '\'' + 
			"}";
		}
}
