package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ScormPlayerActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent.class )
public abstract class ActivityModule_ContributeScormPlayerActivity {

	/**
	 * Private so the module is never instantiated; it only declares bindings.
	 */
	private ActivityModule_ContributeScormPlayerActivity() {
	}

	@Subcomponent
	public interface ScormPlayerActivitySubcomponent extends AndroidInjector<ScormPlayerActivity> {
		/**
		 * Serves as the Factory bound below; inherited create seeds the ScormPlayerActivity first,
		 * then calls build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ScormPlayerActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ScormPlayerActivitySubcomponent.Builder builder );
}
