/*
 * Registers MyNotificationActivity with activity injection. The parent builds a
 * MyNotificationActivitySubcomponent through the builder bound below and uses it to inject the
 * activity's members.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link MyNotificationActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent.class )
public abstract class ActivityModule_ContributeMyNotificationActivity {

	private ActivityModule_ContributeMyNotificationActivity() {
	}

	/**
	 * Extends AndroidInjector, so its inherited inject method is what fills the activity; no
	 * methods are declared here.
	 */
	@Subcomponent
	public interface MyNotificationActivitySubcomponent extends AndroidInjector<MyNotificationActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MyNotificationActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( MyNotificationActivitySubcomponent.Builder builder );
}
