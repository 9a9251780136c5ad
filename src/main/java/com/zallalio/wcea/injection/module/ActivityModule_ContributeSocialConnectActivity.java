package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.social_group.SocialConnectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link SocialConnectActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent.class )
public abstract class ActivityModule_ContributeSocialConnectActivity {

	/**
	 * Never instantiated; only the abstract binding below is used.
	 */
	private ActivityModule_ContributeSocialConnectActivity() {
	}

	@Subcomponent
	public interface SocialConnectActivitySubcomponent extends AndroidInjector<SocialConnectActivity> {
		/**
		 * Registered below as the Factory; create seeds the activity instance before build runs.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SocialConnectActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( SocialConnectActivitySubcomponent.Builder builder );
}
