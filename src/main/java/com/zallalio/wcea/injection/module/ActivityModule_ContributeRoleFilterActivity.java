/*
 * Registers RoleFilterActivity for injection. The nested Builder builds the subcomponent, and the
 * @Binds method below offers that Builder to the parent component as an activity injector factory.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link RoleFilterActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent.class )
public abstract class ActivityModule_ContributeRoleFilterActivity {

	private ActivityModule_ContributeRoleFilterActivity() {
	}

	@Subcomponent
	public interface RoleFilterActivitySubcomponent extends AndroidInjector<RoleFilterActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RoleFilterActivity> {

		}
	}

	/**
	 * The wildcard return type lets this entry sit in the same map as the other contributed
	 * activities' factories.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( RoleFilterActivitySubcomponent.Builder builder );
}
