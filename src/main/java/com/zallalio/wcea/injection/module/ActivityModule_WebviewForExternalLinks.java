package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.scorm_player.WebviewForExternalLinksActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link WebviewForExternalLinksActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents =
	ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent.class )
public abstract class ActivityModule_WebviewForExternalLinks {

	/**
	 * Private so the module is never instantiated; it only carries the binding below.
	 */
	private ActivityModule_WebviewForExternalLinks() {
	}

	@Subcomponent
	public interface WebviewForExternalLinksActivitySubcomponent extends AndroidInjector<WebviewForExternalLinksActivity> {
		/**
		 * Used below as the Factory; create seeds the activity instance first, then calls build.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WebviewForExternalLinksActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( WebviewForExternalLinksActivitySubcomponent.Builder builder );
}
