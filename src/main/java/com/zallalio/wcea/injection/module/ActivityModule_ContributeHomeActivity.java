/*
 * Connects HomeActivity to activity injection through a subcomponent of its own. The parent
 * component receives the subcomponent's builder as the factory it calls when HomeActivity requests
 * injection.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.main.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link HomeActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.class )
public abstract class ActivityModule_ContributeHomeActivity {

	private ActivityModule_ContributeHomeActivity() {
	}

	@Subcomponent
	public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<HomeActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( HomeActivitySubcomponent.Builder builder );
}
