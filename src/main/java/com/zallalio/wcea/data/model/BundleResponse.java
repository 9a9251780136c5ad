/*
 * Read-only holder for one bundle's code, package, price and description, all strings; a
 * name-based JSON mapper would match keys spelled like these capitalised field names.
 */
package com.zallalio.wcea.data.model;

public class BundleResponse {

    private String Code;
    private String Package;
    private String Price;
    private String Description;



    public BundleResponse(){

    }
    public String getCode() {
        return Code;
    }

    public String getPackage() {
        return Package;
    }

    public String getPrice() {
        return Price;
    }

    public String getDescription() {
        return Description;
    }
}
