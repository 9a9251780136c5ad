/*
 * Makes ForgetPassword injectable through a dedicated subcomponent; the factory type it is bound
 * to makes it an Activity. The parent uses the subcomponent's builder as that activity's injector
 * factory.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ForgetPassword} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent.class )
public abstract class ActivityModule_ContributeForgetPasswordActivity {

	private ActivityModule_ContributeForgetPasswordActivity() {
	}

	@Subcomponent
	public interface ForgetPasswordSubcomponent extends AndroidInjector<ForgetPassword> {
		/**
		 * Empty because the inherited seed and build steps are all the builder needs: the
		 * subcomponent takes no modules or extra arguments.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ForgetPassword> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ForgetPasswordSubcomponent.Builder builder );
}
