/*
 * Supplies injection for PostToTimeLineActivity through a dedicated subcomponent. Its builder is
 * the value of the @Binds method, so the parent component gets it as an activity injector factory
 * whenever that activity is injected.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link PostToTimeLineActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent.class )
public abstract class ActivityModule_ContributePostToTimeLineActivity {

	/**
	 * Private and empty because Dagger uses this abstract module only for its annotations and the
	 * abstract binding.
	 */
	private ActivityModule_ContributePostToTimeLineActivity() {
	}

	@Subcomponent
	public interface PostToTimeLineActivitySubcomponent extends AndroidInjector<PostToTimeLineActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PostToTimeLineActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( PostToTimeLineActivitySubcomponent.Builder builder );
}
