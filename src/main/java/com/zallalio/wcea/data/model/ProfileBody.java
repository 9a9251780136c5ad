/*
 * Holds a password, given at construction, and an optional country code that stays null until
 * setCountryCode is called; the accessors are camelCase, but a mapper keyed on field names writes
 * the key as country_code.
 */
package com.zallalio.wcea.data.model;

public class ProfileBody {

    private String country_code;
    private String password;

    public ProfileBody(String password) {
        this.password = password;
    }
    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
