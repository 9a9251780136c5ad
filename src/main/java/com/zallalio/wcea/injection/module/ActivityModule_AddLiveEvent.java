/*
 * Declares a subcomponent that injects AddLiveEvent and binds its builder into a multibound map of
 * Activity injector factories. Dagger uses that map entry to create the subcomponent when
 * AddLiveEvent asks to be injected.
 */
package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link AddLiveEvent} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_AddLiveEvent.AddLiveEventSubcomponent.class )
public abstract class ActivityModule_AddLiveEvent {

	/**
	 * Private constructor: the module is never instantiated, since its members are nested types or
	 * abstract bindings.
	 */
	private ActivityModule_AddLiveEvent() {
	}

	@Subcomponent
	public interface AddLiveEventSubcomponent extends AndroidInjector<AddLiveEvent> {
		/**
		 * Left empty because AndroidInjector.Builder already supplies the seed and build steps the
		 * subcomponent needs.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddLiveEvent> {

		}
	}

	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( AddLiveEventSubcomponent.Builder builder );
}
