/*
 * Gives LoginActivity a subcomponent for injection and passes the subcomponent's builder to the
 * parent as an activity injector factory, without any hand-written factory code.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.registration.auth.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link LoginActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.class )
public abstract class ActivityModule_ContributeLoginActivity {

	private ActivityModule_ContributeLoginActivity() {
	}

	@Subcomponent
	public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
		/**
		 * AndroidInjector.Builder already implements the factory contract, which is why this empty
		 * class can be bound directly as AndroidInjector.Factory.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( LoginActivitySubcomponent.Builder builder );
}
