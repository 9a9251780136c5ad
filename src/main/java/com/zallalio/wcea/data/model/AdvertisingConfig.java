/*
 * Read-only holder for three advertising settings, all kept as strings, even the spot count and
 * availability flag; with no setters, only reflective mapping can fill them.
 */
package com.zallalio.wcea.data.model;

public class AdvertisingConfig {

    private String ad_server_location;
    private String is_advertising_available;
    private String max_ad_spots;

    public AdvertisingConfig() {
    }

    public String getAd_server_location() {
        return ad_server_location;
    }

    public String getIs_advertising_available() {
        return is_advertising_available;
    }

    public String getMax_ad_spots() {
        return max_ad_spots;
    }
}
