/*
 * Declares a subcomponent that injects CouncilActivity and binds its builder into a multibound map
 * of Activity injector factories. Injecting the activity is served through this binding.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.council.CouncilActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link CouncilActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent.class )
public abstract class ActivityModule_ContributeCouncilActivity {

	/**
	 * Private constructor: the module is never instantiated, since its members are abstract or
	 * nested.
	 */
	private ActivityModule_ContributeCouncilActivity() {
	}

	@Subcomponent
	public interface CouncilActivitySubcomponent extends AndroidInjector<CouncilActivity> {
		/**
		 * Empty on purpose, because AndroidInjector.Builder supplies everything the subcomponent
		 * builder needs.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CouncilActivity> {

		}
	}

	/**
	 * Binds the builder as an AndroidInjector.Factory, a type it already implements through
	 * AndroidInjector.Builder.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( CouncilActivitySubcomponent.Builder builder );
}
