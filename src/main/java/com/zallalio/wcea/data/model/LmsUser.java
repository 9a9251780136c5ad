/*
 * User record with names and group memberships; it also nests another LmsUser in lmsUser, so
 * getLmsUser returns an inner object of the same shape, null unless the JSON has that nested key.
 */
package com.zallalio.wcea.data.model;

import java.util.List;

public class LmsUser {

    private String firstName;
    private String lastName;
    private List<GroupsItem> groups;

    public LmsUser(){
    }

    public LmsUser getLmsUser() {
        return lmsUser;
    }

    private LmsUser lmsUser;

    public String getLastName() {
        return lastName;
    }

    public List<GroupsItem> getGroups() {
        return groups ;
    }

    public String getFirstName() {
        return firstName;
    }
}
