/*
 * Mutable holder for file metadata, with string type fields, a nested Data, two int timestamps,
 * setters, getters and a quoted toString.
 */
package com.zallalio.wcea.data.model.social_connect;

public class OssnFile {
    private String filetype;
    private Data data;
    private String subtype;
    private String ownerGuid;
    /**
     * Times are ints here, while GroupsItem and Latestcover hold them as strings, and an int holds
     * at most 2147483647.
     */
    private int timeCreated;
    private String type;
    private int timeUpdated;

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setOwnerGuid(String ownerGuid) {
        this.ownerGuid = ownerGuid;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public void setTimeCreated(int timeCreated) {
        this.timeCreated = timeCreated;
    }

    public int getTimeCreated() {
        return timeCreated;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTimeUpdated(int timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public int getTimeUpdated() {
        return timeUpdated;
    }

    /**
     * Uses the same quoted, snake_case label format as GroupsItem. With filetype unset and
     * timeCreated 0 it prints filetype = 'null' and time_created = '0', and data appears as
     * 'Data{}' when set.
     */
    @Override
    public String toString() {
        return
                "OssnFile{" +
                        "filetype = '" + filetype + '\'' +
                        ",data = '" + data + '\'' +
                        ",subtype = '" + subtype + '\'' +
                        ",owner_guid = '" + ownerGuid + '\'' +
                        ",time_created = '" + timeCreated + '\'' +
                        ",type = '" + type + '\'' +
                        ",time_updated = '" + timeUpdated + '\'' +
                        "}";
    }
}
