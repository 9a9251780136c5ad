package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link PaymentFormActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent.class )
public abstract class ActivityModule_PaymentFormActivity {

	/**
	 * Private so the module is never instantiated; it only declares bindings.
	 */
	private ActivityModule_PaymentFormActivity() {
	}

	@Subcomponent
	public interface PaymentFormActivitySubcomponent extends AndroidInjector<PaymentFormActivity> {
		/**
		 * Serves as the Factory bound below; create seeds the PaymentFormActivity, then builds.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PaymentFormActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( PaymentFormActivitySubcomponent.Builder builder );
}
