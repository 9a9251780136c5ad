/*
 * Contributes RatingActivity to activity injection through its own subcomponent, whose builder the
 * parent receives as an injector factory for activities.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.rating.RatingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link RatingActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent.class )
public abstract class ActivityModule_ContributeRatingActivity {

	private ActivityModule_ContributeRatingActivity() {
	}

	/**
	 * Inherits inject from AndroidInjector; the members it sets on RatingActivity come from
	 * bindings visible to this subcomponent, including the parent's.
	 */
	@Subcomponent
	public interface RatingActivitySubcomponent extends AndroidInjector<RatingActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RatingActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( RatingActivitySubcomponent.Builder builder );
}
