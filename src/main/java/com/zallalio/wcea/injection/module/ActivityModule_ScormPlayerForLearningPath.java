package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link ScormPlayerForLearningPathActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent.class )
public abstract class ActivityModule_ScormPlayerForLearningPath {

	/**
	 * Never instantiated; the class only carries the abstract binding below.
	 */
	private ActivityModule_ScormPlayerForLearningPath() {
	}

	@Subcomponent
	public interface ScormPlayerForLearningPathActivitySubcomponent extends AndroidInjector<ScormPlayerForLearningPathActivity> {
		/**
		 * Bound below as this activity's Factory; the inherited create seeds the activity
		 * instance, then builds the subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ScormPlayerForLearningPathActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( ScormPlayerForLearningPathActivitySubcomponent.Builder builder );
}
