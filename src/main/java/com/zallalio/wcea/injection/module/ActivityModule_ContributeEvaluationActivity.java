/*
 * Gives EvaluationActivity its own subcomponent and exposes that subcomponent's builder to the
 * parent as an activity injector factory. Injecting the activity goes from that factory to the
 * builder, which is seeded with the activity, and then to the built subcomponent's inject.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.evaluation.EvaluationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link EvaluationActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent.class )
public abstract class ActivityModule_ContributeEvaluationActivity {

	private ActivityModule_ContributeEvaluationActivity() {
	}

	@Subcomponent
	public interface EvaluationActivitySubcomponent extends AndroidInjector<EvaluationActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EvaluationActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( EvaluationActivitySubcomponent.Builder builder );
}
