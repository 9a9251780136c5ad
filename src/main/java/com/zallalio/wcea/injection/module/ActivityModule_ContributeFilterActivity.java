/*
 * Lets FilterActivity be injected through its own subcomponent, whose builder is bound into the
 * parent's activity injector factory map.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.filter.FilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link FilterActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.class )
public abstract class ActivityModule_ContributeFilterActivity {

	private ActivityModule_ContributeFilterActivity() {
	}

	/**
	 * Its inject method, inherited from AndroidInjector, fills FilterActivity's injected members
	 * using bindings visible from the parent component.
	 */
	@Subcomponent
	public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FilterActivity> {

		}
	}

	/**
	 * Typed with a wildcard Activity so the entry fits the same map as the other contributed
	 * activities.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( FilterActivitySubcomponent.Builder builder );
}
