/*
 * Loads the next page of courses when the endless scroll listener asks for more. It acts only when
 * HomeActivity is not loading and loadMore is true. It then increments the page, marks loading,
 * shows the dot progress bar, and builds a URL from baseurl, the licences string, an optional
 * query and the page. Without intent data, the URL goes straight to getCoursesListBasedOnUrl. With
 * intent data, getAppendUrl is folded in and the URL is stored in apiUrl before
 * getCoursesListBasedOnBundles is called.
 */
package com.zallalio.wcea.presentation.main

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.silvestrpredko.dotprogressbar.DotProgressBar
import com.zallalio.wcea.R
import com.zallalio.wcea.utils.EndlessRecyclerViewScrollListener

public class HomeActivityScrollListener(
    manager: LinearLayoutManager,
    private val homeActivity: HomeActivity
) : EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Triggered only when new data needs to be appended to the list
        if (!homeActivity.isLoading && homeActivity.loadMore == true) {
            // The page is incremented before the URL is built, so a current page of 2 requests
            // page 3. Setting isLoading makes later scroll callbacks skip while it stays true.
            homeActivity.page++
            homeActivity.isLoading = true
            homeActivity.findViewById<DotProgressBar>(R.id.dotProgress).visibility = View.VISIBLE

            val intent: Intent? = homeActivity.intentData
            if (intent == null) {
                val licences: String = homeActivity.getLicences()
                // A null query leaves out the query parameter. For example, page 3 gives baseurl +
                // licences + "&page=3".
                if (homeActivity.query == null) {
                    homeActivity.viewModel.getCoursesListBasedOnUrl(
                        homeActivity.baseurl!! + licences + "&page=" + homeActivity.page
                    )
                } else {
                    homeActivity.viewModel.getCoursesListBasedOnUrl(
                        homeActivity.baseurl!! + licences + "&query=" + homeActivity.query + "&page=" + homeActivity.page
                    )
                }
            } else {
                val appendUrl = homeActivity.getAppendUrl()
                val licences = homeActivity.getLicences()
                // A blank appendUrl yields baseurl + licences + page, and the query is not
                // included even when set.
                homeActivity.apiUrl = if (appendUrl.isNullOrBlank()) {
                    homeActivity.baseurl + licences + "&page=" + homeActivity.page
                } else {
                    // Here appendUrl is non-blank. With appendUrl "a=1" and query "x", the URL is
                    // baseurl + "&a=1" + licences + "&query=x&page=n".
                    if (homeActivity.query != null) {
                        if (appendUrl != null && appendUrl != "") {
                            homeActivity.baseurl + "&" + appendUrl + licences + "&query=" + homeActivity.query + "&page=" + homeActivity.page
                        } else {
                            homeActivity.baseurl + "&query=" + homeActivity.query + "&page=" + homeActivity.page
                        }
                    } else {
                        if (appendUrl != null && appendUrl != "") {
                            homeActivity.baseurl + "&" + appendUrl + licences + "&page=" + homeActivity.page
                        } else {
                            homeActivity.baseurl + licences + "&page=" + homeActivity.page
                        }
                    }
                }
                // apiUrl is saved on the activity before the bundle-based request is made.
                homeActivity.viewModel.getCoursesListBasedOnBundles(homeActivity.apiUrl)
            }
        }
    }
}
