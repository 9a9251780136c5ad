/*
 * Declares a subcomponent that injects DashBoardActivity and binds its builder into a multibound
 * map of Activity injector factories. That entry lets the dashboard activity's injector be created
 * when it is injected.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link DashBoardActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent.class )
public abstract class ActivityModule_ContributeDashboardActivity {

	/**
	 * Private constructor, because the module holds only a nested subcomponent and one abstract
	 * binding.
	 */
	private ActivityModule_ContributeDashboardActivity() {
	}

	@Subcomponent
	public interface DashBoardActivitySubcomponent extends AndroidInjector<DashBoardActivity> {
		/**
		 * The seed and build methods come from AndroidInjector.Builder, so this builder adds
		 * nothing.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<DashBoardActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( DashBoardActivitySubcomponent.Builder builder );
}
