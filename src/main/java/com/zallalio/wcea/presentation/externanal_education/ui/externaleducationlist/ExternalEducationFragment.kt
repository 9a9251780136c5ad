/*
 * Shows the external education list screen by inflating external_education_fragment and filling
 * education_item_recyclerview with a vertical list backed by an ExternalEducationAdapter.
 * onCreateView builds ExternalEducationViewModel through the injected factory and starts observing
 * it. onActivityCreated then fetches the ViewModel again and installs the layout manager and an
 * empty adapter. Each emission of externalMutableLiveData replaces the list's layout manager with
 * a fresh vertical one.
 */
package com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.my_notification.ExternalEducationAdapter

import dagger.android.AndroidInjection

import javax.inject.Inject

class ExternalEducationFragment : Fragment() {
    /**
     * Set in onAttach; reading it before attachment throws because it is lateinit.
     */
    lateinit var mContext: Context


    companion object {
        fun newInstance() = ExternalEducationFragment()
    }

    /**
     * Read in onCreateView, so it has to be injected before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: ExternalEducationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.external_education_fragment, container, false)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ExternalEducationViewModel::class.java)
        observeLivedata()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        AndroidInjection.inject(activity)
    }

    private fun observeLivedata() {
        // With the fragment as owner, values arrive only while it is at least started; the emitted
        // value is unused, and view!! assumes the view exists when one arrives.
        viewModel.externalMutableLiveData.observe(this) {
            val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            view!!.findViewById<RecyclerView>(R.id.education_item_recyclerview).layoutManager = mLayoutManager
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a factory this still returns the instance made in onCreateView, because the
        // provider reuses a ViewModel already stored for this class in the fragment's store.
        viewModel = ViewModelProviders.of(this).get(ExternalEducationViewModel::class.java)
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.education_item_recyclerview).layoutManager = mLayoutManager
        // The adapter starts with an empty list and isDialog set to false, so nothing shows until
        // items are supplied.
        view!!.findViewById<RecyclerView>(R.id.education_item_recyclerview).adapter =
            ExternalEducationAdapter(activity!!, arrayListOf(), isDialog = false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context

    }

}
