/*
 * Registers an injector for UpdateLicenceService with dagger.android. The bound method places the
 * nested subcomponent's Builder into the map of Service injector factories under the
 * UpdateLicenceService class key. That Builder creates an AndroidInjector for the service.
 * Whatever the class name says, UpdateLicenceService is the only service wired here.
 */
package com.zallalio.wcea.injection.module;

import android.app.Service;

import com.zallalio.wcea.services.UpdateLicenceService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_ContributeMyService$app_prodRelease.UpdateLicenceServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeMyService$app_prodRelease {

  private ServiceBuilderModule_ContributeMyService$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateLicenceService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(UpdateLicenceServiceSubcomponent.Builder impl);

  @Subcomponent
  public interface UpdateLicenceServiceSubcomponent extends AndroidInjector<UpdateLicenceService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateLicenceService> {}
  }
}
