package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.social_group.SocialGroupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link SocialGroupActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent.class )
public abstract class ActivityModule_ContributeSocialGroupActivity {

	/**
	 * Never instantiated; this class only holds the abstract binding.
	 */
	private ActivityModule_ContributeSocialGroupActivity() {
	}

	@Subcomponent
	public interface SocialGroupActivitySubcomponent extends AndroidInjector<SocialGroupActivity> {
		/**
		 * Bound below as the activity's Factory; inherited create seeds the SocialGroupActivity,
		 * then builds the subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SocialGroupActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( SocialGroupActivitySubcomponent.Builder builder );
}
