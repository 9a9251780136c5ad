package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link SplashActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class )
public abstract class ActivityModule_ContributeSplashActivity {

	/**
	 * Never instantiated; only the abstract binding below matters.
	 */
	private ActivityModule_ContributeSplashActivity() {
	}

	@Subcomponent
	public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
		/**
		 * Used below as the Factory; create seeds the SplashActivity instance, then builds.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SplashActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( SplashActivitySubcomponent.Builder builder );
}
