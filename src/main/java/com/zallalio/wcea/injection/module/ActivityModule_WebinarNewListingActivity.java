package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.main.WebinarNewListingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link WebinarNewListingActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent.class )
public abstract class ActivityModule_WebinarNewListingActivity {

	/**
	 * Never instantiated; this class only holds the abstract binding.
	 */
	private ActivityModule_WebinarNewListingActivity() {
	}

	@Subcomponent
	public interface WebinarNewListingActivitySubcomponent extends AndroidInjector<WebinarNewListingActivity> {
		/**
		 * Bound below as this activity's Factory; inherited create seeds the instance, then builds
		 * the subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WebinarNewListingActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( WebinarNewListingActivitySubcomponent.Builder builder );
}
