/*
 * Registers an injector for NetworkChangeReceiver with dagger.android. The @Binds @IntoMap method
 * puts the nested subcomponent's builder into the map of BroadcastReceiver injector factories,
 * keyed by NetworkChangeReceiver.class. The injection framework finds the builder through that
 * key, and the subcomponent it builds is an AndroidInjector for that receiver type.
 */
package com.zallalio.wcea.injection.module;

import android.content.BroadcastReceiver;

import com.zallalio.wcea.receiver.NetworkChangeReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent.class)
public abstract class BroadcastModule_ContributeNetworkChangeReceiver {

  private BroadcastModule_ContributeNetworkChangeReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(NetworkChangeReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(NetworkChangeReceiverSubcomponent.Builder impl);

  @Subcomponent
  public interface NetworkChangeReceiverSubcomponent extends AndroidInjector<NetworkChangeReceiver> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NetworkChangeReceiver> {
    }
  }
}
