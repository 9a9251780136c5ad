/*
 * Provides injection for FilterListActivity. A subcomponent extends AndroidInjector for that
 * activity, and its builder is exposed to the parent component as an activity injector factory, so
 * the parent can build a fresh subcomponent for each activity it injects.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.filter.FilterListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link FilterListActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent.class )
public abstract class ActivityModule_ContributeFilterListActivity {

	/**
	 * Never instantiated, because Dagger reads only the annotations.
	 */
	private ActivityModule_ContributeFilterListActivity() {
	}

	@Subcomponent
	public interface FilterListActivitySubcomponent extends AndroidInjector<FilterListActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FilterListActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( FilterListActivitySubcomponent.Builder builder );
}
