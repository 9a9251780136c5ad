package com.zallalio.wcea.injection.module;

import android.app.Activity;

import com.zallalio.wcea.presentation.wallet.WalletActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is a module, which contributes {@link WalletActivity} to the application component
 * using Dagger's AndroidInjection.
 */
@Module( subcomponents = ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent.class )
public abstract class ActivityModule_ContributeWalletActivity {

	/**
	 * Never instantiated; this class only holds the abstract binding.
	 */
	private ActivityModule_ContributeWalletActivity() {
	}

	@Subcomponent
	public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
		/**
		 * Serves as the Factory bound below; create seeds the WalletActivity, then builds.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WalletActivity> {

		}
	}

	// Declare the concrete binding to the base Activity type.
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<? extends Activity>
	bindAndroidInjectorFactory( WalletActivitySubcomponent.Builder builder );
}
