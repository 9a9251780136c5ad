/*
 * Lets ProfileSetupActivity receive injection through ProfileSetupActivitySubcomponent. The
 * module's subcomponents attribute makes the subcomponent's builder injectable in the parent, and
 * the @Binds method publishes that builder as an activity injector factory.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.registration.ProfileSetupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ProfileSetupActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent.class )
public abstract class ActivityModule_ContributeProfileSetupActivity {

	/**
	 * Not meant to be constructed, since only annotations and abstract declarations are used.
	 */
	private ActivityModule_ContributeProfileSetupActivity() {
	}

	@Subcomponent
	public interface ProfileSetupActivitySubcomponent extends AndroidInjector<ProfileSetupActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ProfileSetupActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ProfileSetupActivitySubcomponent.Builder builder );
}
