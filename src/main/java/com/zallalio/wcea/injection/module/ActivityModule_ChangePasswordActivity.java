/*
 * Declares a subcomponent that injects ChangePasswordActivity and binds its builder into a
 * multibound map of Activity injector factories. Injecting that activity then goes through the map
 * entry added here.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ChangePasswordActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.class )
public abstract class ActivityModule_ChangePasswordActivity {

	/**
	 * Private constructor, since Dagger reads this abstract module without needing an instance.
	 */
	private ActivityModule_ChangePasswordActivity() {
	}

	@Subcomponent
	public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
		/**
		 * The empty body inherits seeding and building from AndroidInjector.Builder, so the
		 * subcomponent needs nothing more.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> {

		}
	}

	/**
	 * The builder is bound as an AndroidInjector.Factory because AndroidInjector.Builder
	 * implements that interface, so no adapter method is needed.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ChangePasswordActivitySubcomponent.Builder builder );
}
