package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link RoleFilterDrawerActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent.class )
public abstract class ActivityModule_ContributeRoleFilterDrawerActivity {

	/**
	 * Never instantiated; the class only carries the abstract binding below.
	 */
	private ActivityModule_ContributeRoleFilterDrawerActivity() {
	}

	@Subcomponent
	public interface RoleFilterDrawerActivitySubcomponent extends AndroidInjector<RoleFilterDrawerActivity> {
		/**
		 * Bound below as this activity's Factory; the inherited create seeds the activity
		 * instance, then builds.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RoleFilterDrawerActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( RoleFilterDrawerActivitySubcomponent.Builder builder );
}
