/*
 * Supplies the network timeout to Dagger as an Integer: get, provideInstance and the proxy each
 * pass the held ApiModule one step down until getNetworkTimeoutInSeconds is called.
 */
package com.zallalio.wcea.injection.module;

import dagger.internal.Factory;

public final class ApiModule_GetNetworkTimeoutInSecondsFactory implements Factory<Integer> {
  private final ApiModule module;

  public ApiModule_GetNetworkTimeoutInSecondsFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApiModule module) {
    return proxyGetNetworkTimeoutInSeconds(module);
  }

  public static ApiModule_GetNetworkTimeoutInSecondsFactory create(ApiModule module) {
    return new ApiModule_GetNetworkTimeoutInSecondsFactory(module);
  }

  /**
   * Returns a primitive int, which provideInstance boxes to Integer, so this path needs no null
   * check.
   */
  public static int proxyGetNetworkTimeoutInSeconds(ApiModule instance) {
    return instance.getNetworkTimeoutInSeconds();
  }
}
