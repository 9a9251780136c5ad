/*
 * Carries no fields, and toString always yields Data{}, a fixed placeholder inside printed
 * objects.
 */
package com.zallalio.wcea.data.model.social_connect;

public class Data {

    @Override
    public String toString() {
        return
                "Data{" +
                "}";
    }
}
