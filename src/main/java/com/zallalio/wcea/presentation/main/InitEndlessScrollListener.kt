/*
 * Loads the next page of courses for WebinarNewListingActivity when the endless scroll listener
 * asks for more items. It reads and writes the activity's paging state (page, isLoading, loadMore)
 * and builds a request URL from the base URL, licences, an optional append string and the query.
 * Without intentData the URL is passed straight to getCoursesListBasedOnUrl. With intentData the
 * URL is first stored in activity.apiUrl and then fetched through getCoursesListBasedOnBundles.
 */
package com.zallalio.wcea.presentation.main

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.zallalio.wcea.R
import com.zallalio.wcea.utils.EndlessRecyclerViewScrollListener

class InitEndlessScrollListener(manager: LinearLayoutManager, val activity:WebinarNewListingActivity): EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Ignores the callback while a request is in flight or once loadMore is false, so one
        // scroll burst cannot fire duplicate page requests. The page argument of this callback is
        // not used; activity.page is the only counter.
        if (!activity.isLoading && activity.loadMore) {
            // The page is advanced before the URL is built, so when activity.page is 2 the request
            // asks for page=3.
            activity.page = activity.page + 1
            activity.isLoading = true
            activity.findViewById<DotProgressBar>(R.id.dotProgress).visibility = View.VISIBLE
            if (activity.intentData == null){
                val licences = activity.getLicences()
                if (activity.query == null) {
                    activity.viewModel.getCoursesListBasedOnUrl(activity.getBaseurl()!! + "$licences&page=${activity.page}")
                } else {
                    activity.viewModel.getCoursesListBasedOnUrl(activity.getBaseurl()!! + "$licences&query=${activity.query}&page=${activity.page}")
                }
            }else{
                val appendUrl = activity.getAppendUrl()
                val licences = activity.getLicences()
                if (appendUrl.isNullOrBlank()) {
                    // In this branch each parameter is joined with a leading &, giving base + "&"
                    // + licences + "&page=3" for page 3.
                    activity.apiUrl = activity.getBaseurl() + "&$licences&page=${activity.page}"
                } else {
                    if (activity.query != null) {
                        activity.apiUrl = activity.getBaseurl() + "&$appendUrl&$licences&query=${activity.query}&page=${activity.page}"
                    } else {
                        activity.apiUrl = activity.getBaseurl() + "&$appendUrl&$licences&page=${activity.page}"
                    }
                }
                activity.viewModel.getCoursesListBasedOnBundles(activity.apiUrl)
            }
        }
    }
}
