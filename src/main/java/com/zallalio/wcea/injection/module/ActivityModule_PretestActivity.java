package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.pretest.PreTestViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link PreTestViewActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_PretestActivity.PreTestViewActivitySubcomponent.class )
public abstract class ActivityModule_PretestActivity {

	/**
	 * Never instantiated; this class only holds the abstract binding.
	 */
	private ActivityModule_PretestActivity() {
	}

	@Subcomponent
	public interface PreTestViewActivitySubcomponent extends AndroidInjector<PreTestViewActivity> {
		/**
		 * Registered below as the Factory; create seeds the activity instance before build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PreTestViewActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( PreTestViewActivitySubcomponent.Builder builder );
}
