package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link LearningPathCourseDetailActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent.class )
public abstract class ActivityModule_LearingPathCourseActivity {

	/**
	 * Private so the module is never instantiated; it only carries the binding below.
	 */
	private ActivityModule_LearingPathCourseActivity() {
	}

	@Subcomponent
	public interface LearningPathCourseDetailActivitySubcomponent extends AndroidInjector<LearningPathCourseDetailActivity> {
		/**
		 * Bound below as this activity's Factory; inherited create seeds the instance, then builds
		 * the subcomponent.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LearningPathCourseDetailActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( LearningPathCourseDetailActivitySubcomponent.Builder builder );
}
