/*
 * Shows a list of social groups passed in as JSON through the launching intent and lets the user
 * join one. initializeViews decodes the extra, drops groups whose title was already seen, and
 * binds the adapter with this activity as its click listener. A tap goes to clickedItem, which
 * records the group id and sends a join request through SocialConnectViewModel. observeGroupJoin
 * reads that recorded id back when the LiveData emits, and on an accepted response code it opens
 * SocialGroupActivity for the group.
 */
package com.zallalio.wcea.presentation.social_group

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.social_connect.GroupsItem
import com.zallalio.wcea.data.model.social_connect.PayloadSocialGroupsDetail
import com.zallalio.wcea.data.model.social_connect.SocialGroupDetailResponse
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.network.InternetConnectionHelper
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.presentation.preview.SocialGroupRecyclerViewAdapter
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.SocialConnectConstants
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import javax.inject.Inject

class SocialConnectActivity : BaseActivity(), SocialGroupRecyclerViewAdapter.ClickListener {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Assigned only in clickedItem and read in the join observer to choose which group to open.
     */
    private lateinit var mSelectedGroupId: String

    private lateinit var viewModel: SocialConnectViewModel

    override fun getLayoutId() = R.layout.social_connect_activity

    override fun initializeViews(savedInstanceState: Bundle?) {
        // Injection must run before viewModelFactory is used a few lines below, or the lateinit
        // read throws.
        AndroidInjection.inject(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SocialConnectViewModel::class.java)

        toolbar.setNavigationOnClickListener {
            finish()
        }
        val socialConnectRecyclerview = findViewById<RecyclerView>(R.id.social_connect_recyclerview)

        val response = intent.getStringExtra(Extras.GROUP_DETAIL_RESPONSE)
        val type = object : TypeToken<SocialGroupDetailResponse>() {}.type
        // The extra is parsed twice: first as the whole response, then its payload is written back
        // to JSON and parsed again as PayloadSocialGroupsDetail. A missing payload or groups list
        // throws through the !! operators.
        val socialGroupResponse = Gson().fromJson<SocialGroupDetailResponse>(response, type)
        val content = Gson().toJson(socialGroupResponse.payload!!)
        val socialGroupDetailPayload = Gson().fromJson<PayloadSocialGroupsDetail>(
            content,
            object : TypeToken<PayloadSocialGroupsDetail>() {}.type
        )
        val groupsList = socialGroupDetailPayload.groups!!
        // keep only the first group of each title
        val uniqueList = HashSet<String>()
        val uniqueContrinentsList = ArrayList<GroupsItem>()
        for (item in groupsList) {

            // HashSet.add returns false for a title already present, so for titles A, B, A only
            // the first A and B are kept, in their original order.
            if (uniqueList.add(item.title)) {
                uniqueContrinentsList.add(item)
            }
        }

        val adapter = SocialGroupRecyclerViewAdapter(this, uniqueContrinentsList)
        adapter.setClickListener(this)
        socialConnectRecyclerview.adapter = adapter

        observeGroupJoin()
    }


    private fun observeGroupJoin() {
        viewModel.socialConnectGroupJoinResponse.observe(this, Observer { groupJoinDetail ->
            hideLoader()

            // Only these two codes count as success. Any other code, including the null code of
            // the error wrapper built in the view model, takes the toast branch.
            if (groupJoinDetail.code == "100" || groupJoinDetail.code == "102") {
                val guid = Prefs.getString(Extras.GUID, "")
                // mSelectedGroupId is assigned in clickedItem before the join request is sent; a
                // response redelivered to a recreated activity finds it unset and is skipped.
                if (::mSelectedGroupId.isInitialized) {
                    val intent = Intent(applicationContext, SocialGroupActivity::class.java)
                    intent.putExtra("guid", mSelectedGroupId)
                    startActivity(intent)
                }
            } else {
                if (groupJoinDetail != null && groupJoinDetail.message != null) {
                    Toast.makeText(applicationContext, groupJoinDetail.message, Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
    }

    override fun clickedItem(guid: String) {
        // With no connection nothing is recorded and no request is sent; only a toast is shown.
        if (InternetConnectionHelper.isConnected(applicationContext)) {
            val userGuid = Prefs.getString(Extras.GUID, "")
            // Stored before the request so the observer can open this group when the response
            // arrives.
            mSelectedGroupId = guid
            val map = HashMap<String, String>()
            map["api_key_token"] = SocialConnectConstants.API_KEY_TOKEN
            map["group_guid"] = guid
            map["guid"] = userGuid
            // The loader stays visible until the observer receives either a result or the error
            // wrapper.
            showLoader()
            viewModel.groupJoinAPI(SocialConnectConstants.GROUP_JOIN, map)
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
