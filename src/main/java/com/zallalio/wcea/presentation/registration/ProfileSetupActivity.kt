/*
 * Shows the profile setup screen and fills its two spinners from ProfileSetupViewModel. In
 * onCreate, dependencies are injected, the view model is obtained, and its profileData is seeded
 * from DataHolder.profileData. The two observers then rebuild a spinner adapter each time the
 * council names or group names change.
 */
package com.zallalio.wcea.presentation.registration

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.databinding.ActivityProfileSetupBinding
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.DataBindingBaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class ProfileSetupActivity : DataBindingBaseActivity() {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var gson: Gson

    private lateinit var viewModel: ProfileSetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModelFactory is read on the next line; otherwise the lateinit
        // access throws.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileSetupViewModel::class.java)
        (binding as? ActivityProfileSetupBinding)?.viewmodel = viewModel
        // Setting the value lets the councils mapping run once an observer is active.
        viewModel.profileData.value = DataHolder.profileData
        viewModel.councils.observe(this) { councils ->
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, councils)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.licence_dropdown).adapter = adapter
        }
        // Groups come from the council at selectedCouncilPosition, which starts at 0, so the first
        // council's groups are shown first.
        viewModel.groups.observe(this) { groups ->
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, groups!!)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.countries_spinner).adapter = adapter
        }
    }

    override fun getLayoutId() = R.layout.activity_profile_setup

    override fun initializeViews(savedInstanceState: Bundle?) {
    }
}
