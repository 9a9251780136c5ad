/*
 * Has no fields; toString always returns OssnDatabase{}, a fixed placeholder when a holding object
 * is printed.
 */
package com.zallalio.wcea.data.model.social_connect;

public class OssnDatabase {

    @Override
    public String toString() {
        return
                "OssnDatabase{" +
                "}";
    }
}
