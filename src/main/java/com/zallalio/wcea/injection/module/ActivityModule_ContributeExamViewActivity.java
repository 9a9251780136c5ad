/*
 * Wires ExamView into activity injection through a dedicated subcomponent. The subcomponents
 * attribute makes the subcomponent's builder available to the parent, which uses it to create an
 * injector for each ExamView instance.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.exams.ExamView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ExamView} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent.class )
public abstract class ActivityModule_ContributeExamViewActivity {

	/**
	 * Private because the class is abstract and only its annotations are read.
	 */
	private ActivityModule_ContributeExamViewActivity() {
	}

	@Subcomponent
	public interface ExamViewSubcomponent extends AndroidInjector<ExamView> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ExamView> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ExamViewSubcomponent.Builder builder );
}
