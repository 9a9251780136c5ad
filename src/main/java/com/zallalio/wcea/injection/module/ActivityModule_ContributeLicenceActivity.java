/*
 * Sets up LicenceActivity injection. LicenceActivitySubcomponent injects the activity, its Builder
 * creates that subcomponent from an activity instance, and the @Binds method offers the Builder to
 * the parent as an injector factory for activities.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.licence.LicenceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link LicenceActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent.class )
public abstract class ActivityModule_ContributeLicenceActivity {

	/**
	 * Blocks instantiation, since the module contributes only declarations and no instance is ever
	 * needed.
	 */
	private ActivityModule_ContributeLicenceActivity() {
	}

	@Subcomponent
	public interface LicenceActivitySubcomponent extends AndroidInjector<LicenceActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LicenceActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( LicenceActivitySubcomponent.Builder builder );
}
