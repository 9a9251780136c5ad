package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link CourseCompletedActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent.class )
public abstract class ActivityModule_CourseCompletedActivity {

	/**
	 * Never instantiated; only the abstract binding below is used.
	 */
	private ActivityModule_CourseCompletedActivity() {
	}

	@Subcomponent
	public interface CourseCompletedActivitySubcomponent extends AndroidInjector<CourseCompletedActivity> {
		/**
		 * Registered below as the Factory; create seeds the activity instance before build runs.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CourseCompletedActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( CourseCompletedActivitySubcomponent.Builder builder );
}
