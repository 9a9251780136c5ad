package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link LiveEventDetailActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent.class )
public abstract class ActivityModule_LiveEventDetailActivity {

	/**
	 * Never instantiated; only the abstract binding below is used.
	 */
	private ActivityModule_LiveEventDetailActivity() {
	}

	@Subcomponent
	public interface LiveEventDetailActivitySubcomponent extends AndroidInjector<LiveEventDetailActivity> {
		/**
		 * Bound below as this activity's Factory; inherited create seeds the instance before
		 * build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LiveEventDetailActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( LiveEventDetailActivitySubcomponent.Builder builder );
}
