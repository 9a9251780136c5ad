/*
 * Single-method callback interface whose adLoaded method takes no arguments and returns nothing.
 */
package com.zallalio.wcea.common;

public interface AdLoadedInterface {
    void adLoaded();
}
