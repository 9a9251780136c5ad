/*
 * Merges a multi-placement ad response into a list shared through a Ref and hands the result to a
 * fetcher callback.
 */
package com.zallalio.wcea.utils

import com.zallalio.wcea.common.MultiAdsFetcherInterface
import com.sparklit.adbutler.Placement
import com.sparklit.adbutler.PlacementResponse
import com.sparklit.adbutler.PlacementResponseListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class MultiHomePageAdListener (private var listOfPlacement: Ref.ObjectRef<ArrayList<Placement>>,private val itemNList: ArrayList<String>,
                               private val multiAdsFetcherInterface: MultiAdsFetcherInterface
) : PlacementResponseListener {



    override fun success(response: PlacementResponse) {
        if (response.status == "SUCCESS"){
            // The shared reference is replaced with AdbutlerUtils' ordering of the old list,
            // itemNList and the response. Any non-SUCCESS response leaves the list unchanged and
            // sends no callback.
            listOfPlacement.element = AdbutlerUtils.getOrderListPlacement(listOfPlacement.element,itemNList,response)
            multiAdsFetcherInterface.adsFetched(listOfPlacement.element)
        }
    }

    override fun error(throwable: Throwable?) {

    }


}
