/*
 * Declares a subcomponent that injects CertificateViewer and binds its builder into a multibound
 * map of Activity injector factories. That map entry is how the viewer's injector is created.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link CertificateViewer} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent.class )
public abstract class ActivityModule_ContributeCertificateViewer {

	/**
	 * Private constructor; the abstract module is only used for its declarations and is never
	 * instantiated.
	 */
	private ActivityModule_ContributeCertificateViewer() {
	}

	@Subcomponent
	public interface CertificateViewerSubcomponent extends AndroidInjector<CertificateViewer> {
		/**
		 * Nothing is added here because the seed and build steps are inherited from
		 * AndroidInjector.Builder.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CertificateViewer> {

		}
	}

	/**
	 * Exposes the builder as an AndroidInjector.Factory for the Activity map.
	 * AndroidInjector.Builder implements that factory.
	 */
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( CertificateViewerSubcomponent.Builder builder );
}
