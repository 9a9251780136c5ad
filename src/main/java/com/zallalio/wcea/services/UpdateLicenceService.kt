/*
 * Refreshes the stored user profile in the background and derives per-user settings from it. The
 * job sends the saved country code and profile password to getProfile, then sorts the first
 * council's premium packages. It caches the profile as JSON and sets social and strict-mode flags.
 * It also saves licence lists. When councils are present, data comes from the council at
 * COUNCIL_POSITION; otherwise it comes from the LMS user's groups, using LMS_GROUP_INDEX.
 */
package com.zallalio.wcea.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.gson.Gson
import com.zallalio.wcea.data.api.ProfileApiInterface
import com.zallalio.wcea.data.model.GroupsItem
import com.zallalio.wcea.data.model.ProfileBody
import com.zallalio.wcea.presentation.registration.DataHolder
import com.zallalio.wcea.utils.AdbutlerPrefsHandler
import com.zallalio.wcea.utils.Extras
import com.zallalio.wcea.utils.Utils
import com.pixplicity.easyprefs.library.Prefs

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

class UpdateLicenceService : JobIntentService() {
    @Inject
    lateinit var profileApiInterface: ProfileApiInterface

    companion object {

        private const val JOB_ID = 3

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, UpdateLicenceService::class.java, JOB_ID, work)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection runs before onHandleWork so profileApiInterface is set when the job executes.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {

        // A missing preference falls back to an empty country code rather than null.
        val emptyString = Prefs.getString("country_code", "")
        val countryCode: String = if (emptyString == null) "" else emptyString
        val profileBody = ProfileBody(
            Utils.getProfilePassword(this)
        )
        profileBody.countryCode = countryCode

        // The request runs on the io scheduler and the result is delivered on the main thread;
        // errors are only printed.
        profileApiInterface.getProfile(profileBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Sorts by packageOrder ascending, for example orders 3,1,2 become 1,2,3; the sort
                // is stable, so ties keep their server order. This indexes councils[0], so at
                // least one council is expected.
                it.councils[0].premiumPackage = ArrayList(it.councils[0].premiumPackage.sortedWith(compareBy {it.packageOrder }))

                // The cached JSON already contains the sorted packages, and is_data_refreshed
                // tells readers new data is available.
                Prefs.putString("profile_object", Gson().toJson(it))
                Prefs.putBoolean("is_data_refreshed", true)

                // saving time of refreshed data
                val currentDate = Date(System.currentTimeMillis())


                // With at least one council, the first council drives the social and strict-mode
                // flags; otherwise the first LMS group does.
                if(it != null && it.councils != null && it.councils != null && it.councils.size > 0){

                    DataHolder.profileData = it

                    AdbutlerPrefsHandler.setPrefsForAdbutler(it)

                    println("social_enabled")

                    // Seeds group_id only when it is empty or "0", so an existing choice is kept;
                    // for example, "0" with lmsGroupId 42 becomes "42".
                    if(Prefs.getString("group_id","") == "" || Prefs.getString("group_id","") == "0"){
                        Prefs.putString("group_id",it.councils[0].lmsGroupId.toString())
                    }
                    com.zallalio.wcea.prefs.Prefs.setSocialEnabled(applicationContext,it.councils[0].socialEnabled.toString())
                    com.zallalio.wcea.prefs.Prefs.setStrictMode(applicationContext,it.councils[0].strictMode)
                }else{
                    com.zallalio.wcea.prefs.Prefs.setSocialEnabled(applicationContext,it.lmsUser.groups[0].isSocialEnabled.toString())
                    com.zallalio.wcea.prefs.Prefs.setStrictMode(applicationContext,it.lmsUser.groups[0].isStrictMode)
                }

                // Non-null councils mark the refresh time and the licences-updated flag, then save
                // licences for the selected council.
                if (it.councils != null) {
                    com.zallalio.wcea.prefs.Prefs.setLastTimeSaved(applicationContext, currentDate.time)
                    com.zallalio.wcea.prefs.Prefs.setIsLicencesUpdated(applicationContext,true)
                    val mLMSGroupPosition: Int = Prefs.getInt(Extras.COUNCIL_POSITION, -1)

                    // A position of -1 means none is selected, and the position must be below the
                    // council count; for example, with size 2, position 2 is skipped.
                    if(mLMSGroupPosition != -1 && it.councils.size > mLMSGroupPosition){
                        val council = it.councils?.get(mLMSGroupPosition)
                        //saving licences
                        if(council != null){
                            val allLicences: MutableList<String> = ArrayList()
                            // Flattens the licences of every group in that council into one list
                            // before saving.
                            for (group in council.groups) {
                                allLicences.addAll(group.licences)
                            }
                            Utils.saveLicences(applicationContext, allLicences)
                        }

                    }

                } else {

                    val mLMSGroupIndex: Int = Prefs.getInt(Extras.LMS_GROUP_INDEX, -1)
                    // An index of -1 saves course licences and licence strings for all groups
                    // combined.
                    if (mLMSGroupIndex == -1) {

                        val allLicences: MutableList<String> = ArrayList()
                        if (it.lmsUser.groups != null && it.lmsUser.groups.size > 0){
                            for (i in it.lmsUser.groups!!) {
                                allLicences.addAll(i.licenses)
                            }
                        }

                        Utils.saveCoursesLicences(this, it.lmsUser.groups)
                        Utils.saveLicences(this, allLicences)

                    } else {
                        // The stored index selects a single group and is used directly, so it must
                        // be a valid position in lmsUser.groups.
                        val allLicences: MutableList<String> = ArrayList()
                        val groupsItems: MutableList<GroupsItem> = ArrayList()
                        allLicences.addAll(it.lmsUser.groups[mLMSGroupIndex].licenses)
                        groupsItems.add(it.lmsUser.groups[mLMSGroupIndex])
                        Utils.saveCoursesLicences(
                            applicationContext,
                            groupsItems
                        )
                        Utils.saveLicences(applicationContext, allLicences)
                    }
                }
            },{it.printStackTrace()})
    }
}
