package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link TermAndConditionActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent.class )
public abstract class ActivityModule_ContributeTermsAndCondition {

	/**
	 * Private so the module is never instantiated; it only declares bindings.
	 */
	private ActivityModule_ContributeTermsAndCondition() {
	}

	@Subcomponent
	public interface TermAndConditionActivitySubcomponent extends AndroidInjector<TermAndConditionActivity> {
		/**
		 * Bound below as this activity's Factory; inherited create seeds the instance before
		 * build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<TermAndConditionActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( TermAndConditionActivitySubcomponent.Builder builder );
}
