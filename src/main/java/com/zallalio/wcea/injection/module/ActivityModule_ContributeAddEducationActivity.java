/*
 * Declares a subcomponent that injects AddExternalEducationActivity and binds its builder into a
 * multibound map of Activity injector factories. Injecting that activity is then resolved through
 * this entry.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link AddExternalEducationActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent.class )
public abstract class ActivityModule_ContributeAddEducationActivity {

	/**
	 * Private constructor: the module carries only a nested subcomponent and an abstract binding,
	 * so no instance is ever created.
	 */
	private ActivityModule_ContributeAddEducationActivity() {
	}

	@Subcomponent
	public interface AddExternalEducationActivitySubcomponent extends AndroidInjector<AddExternalEducationActivity> {
		/**
		 * AndroidInjector.Builder already provides the seed and build methods, so this builder
		 * declares none of its own.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddExternalEducationActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( AddExternalEducationActivitySubcomponent.Builder builder );
}
