/*
 * Registers ExternalEducationActivity for activity injection. The subcomponents attribute lets the
 * parent component build ExternalEducationActivitySubcomponent, and the abstract binding below
 * adds that builder to the parent's map of activity injector factories.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ExternalEducationActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent.class )
public abstract class ActivityModule_ContributeExternalEducationActivity {

	private ActivityModule_ContributeExternalEducationActivity() {
	}

	@Subcomponent
	public interface ExternalEducationActivitySubcomponent extends AndroidInjector<ExternalEducationActivity> {
		/**
		 * Inherits create(instance) from AndroidInjector.Builder, which seeds the activity and
		 * builds the subcomponent, so it needs no members of its own.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ExternalEducationActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ExternalEducationActivitySubcomponent.Builder builder );
}
