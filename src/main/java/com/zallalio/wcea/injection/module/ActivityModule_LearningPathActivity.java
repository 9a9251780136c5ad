package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link LearningPathDetailActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent.class )
public abstract class ActivityModule_LearningPathActivity {

	/**
	 * Never instantiated; the class only carries the abstract binding below.
	 */
	private ActivityModule_LearningPathActivity() {
	}

	@Subcomponent
	public interface LearningPathDetailActivitySubcomponent extends AndroidInjector<LearningPathDetailActivity> {
		/**
		 * Used below as the Factory; create seeds the activity instance first, then calls build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LearningPathDetailActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( LearningPathDetailActivitySubcomponent.Builder builder );
}
