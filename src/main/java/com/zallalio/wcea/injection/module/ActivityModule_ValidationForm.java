package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ValidationFormActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_ValidationForm.ValidationFormActivitySubcomponent.class )
public abstract class ActivityModule_ValidationForm {

	/**
	 * Private so the module is never instantiated; it only declares bindings.
	 */
	private ActivityModule_ValidationForm() {
	}

	@Subcomponent
	public interface ValidationFormActivitySubcomponent extends AndroidInjector<ValidationFormActivity> {
		/**
		 * Serves as the Factory bound below; create seeds the ValidationFormActivity, then calls
		 * build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ValidationFormActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ValidationFormActivitySubcomponent.Builder builder );
}
