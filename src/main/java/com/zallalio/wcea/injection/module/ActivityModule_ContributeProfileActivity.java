/*
 * Wires ProfileActivity into activity injection by declaring a subcomponent for it and binding
 * that subcomponent's builder as the parent's injector factory for this activity.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.profile.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ProfileActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.class )
public abstract class ActivityModule_ContributeProfileActivity {

	private ActivityModule_ContributeProfileActivity() {
	}

	@Subcomponent
	public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
		/**
		 * Adds nothing to AndroidInjector.Builder; the inherited create(instance) seeds the
		 * ProfileActivity and builds the subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ProfileActivitySubcomponent.Builder builder );
}
