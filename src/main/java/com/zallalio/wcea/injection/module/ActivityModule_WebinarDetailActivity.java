package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link WebinarDetailActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent.class )
public abstract class ActivityModule_WebinarDetailActivity {

	/**
	 * Never instantiated; only the abstract binding below is used.
	 */
	private ActivityModule_WebinarDetailActivity() {
	}

	@Subcomponent
	public interface WebinarDetailActivitySubcomponent extends AndroidInjector<WebinarDetailActivity> {
		/**
		 * Registered below as the Factory; create seeds the activity instance before build runs.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WebinarDetailActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( WebinarDetailActivitySubcomponent.Builder builder );
}
