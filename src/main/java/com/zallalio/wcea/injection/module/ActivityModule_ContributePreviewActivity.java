/*
 * Makes PreviewActivity injectable: PreviewActivitySubcomponent does the injecting, and its
 * builder is exposed to the parent as an activity injector factory.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.preview.PreviewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link PreviewActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent.class )
public abstract class ActivityModule_ContributePreviewActivity {

	private ActivityModule_ContributePreviewActivity() {
	}

	@Subcomponent
	public interface PreviewActivitySubcomponent extends AndroidInjector<PreviewActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( PreviewActivitySubcomponent.Builder builder );
}
