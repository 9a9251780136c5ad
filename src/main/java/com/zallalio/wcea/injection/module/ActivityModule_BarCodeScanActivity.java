/*
 * Declares a subcomponent for injecting BarCodeScannerActivity and binds its builder into a
 * multibound map of Activity injector factories. That lets the injector map find the factory when
 * the activity is injected.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.profile.BarCodeScannerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link BarCodeScannerActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent.class )
public abstract class ActivityModule_BarCodeScanActivity {

	/**
	 * Private constructor: the module holds only a nested subcomponent and an abstract binding, so
	 * it is never instantiated.
	 */
	private ActivityModule_BarCodeScanActivity() {
	}

	@Subcomponent
	public interface BarCodeScannerActivitySubcomponent extends AndroidInjector<BarCodeScannerActivity> {
		/**
		 * No extra methods are needed here; the seed and build steps come from
		 * AndroidInjector.Builder.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<BarCodeScannerActivity> {

		}
	}

	/**
	 * Binds the builder under its AndroidInjector.Factory type. This works because
	 * AndroidInjector.Builder implements that factory.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( BarCodeScannerActivitySubcomponent.Builder builder );
}
