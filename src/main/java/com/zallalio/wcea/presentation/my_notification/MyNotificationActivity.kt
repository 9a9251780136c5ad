/*
 * Lists stored notifications and lets the user open, delete or clear them, with data changes going
 * through MyNotificationViewModel. initializeViews injects dependencies, attaches an empty adapter
 * and asks the view model to load. It then reacts to the view model's LiveData: the loaded list is
 * sorted in place and handed to the adapter, while update, delete and delete-all events refresh
 * rows or switch to the empty-state text. The adapter reports taps through the listener methods at
 * the bottom, which index into notificationList, so that list must keep the order the adapter
 * shows.
 */
package com.zallalio.wcea.presentation.my_notification

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zallalio.wcea.R
import com.zallalio.wcea.data.model.NotificationData
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.presentation.BaseActivity
import com.zallalio.wcea.utils.DialogUtils
import com.zallalio.wcea.utils.Extras
import dagger.android.AndroidInjection
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject

class MyNotificationActivity : BaseActivity() ,MyNotificationRecyclerViewAdapter.RecyclerViewClickListener {

    override fun getLayoutId(): Int {
        return R.layout.my_notification_activity
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: MyNotificationViewModel
    @Inject
    lateinit var gson: Gson
    /**
     * Assigned an empty list at the start of initializeViews, so the size checks in the menu and
     * delete handlers have a list to test before data arrive.
     */
    lateinit var notificationList: ArrayList<NotificationData>
    override fun initializeViews(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        notificationList = ArrayList()
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MyNotificationViewModel::class.java)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.my_notification_recyclerview).layoutManager = linearLayoutManager

        val notificationTitleArray = resources.getStringArray(R.array.notification_array)

        // Starts with no rows; rows appear only after the notificationList observer calls
        // updateList.
        val categoryAdapter = MyNotificationRecyclerViewAdapter(this, ArrayList<NotificationData>(),false)

        findViewById<RecyclerView>(R.id.my_notification_recyclerview).adapter = categoryAdapter
        categoryAdapter.setClickListener(this)
        // Loading is requested before the observer is attached, but LiveData still delivers its
        // latest value to an observer registered later.
        viewModel.loadNotificationList()
        viewModel.notificationList.observe(this, Observer { notifications ->
            if(notifications!=null) {
                // A null or an empty result both show the no-notification text instead of the
                // list.
                if(notifications.size>0){
                        Log.d("TAg",notifications.size.toString())
                        // notificationList now refers to the same list as notifications, so the in-place
                        // sorts below also reorder it. Adapter positions therefore index into it.
                        notificationList=notifications as ArrayList<NotificationData>

                        findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.id_no_notification).visibility = View.GONE

                        // newest first
                        Collections.sort(notifications, Comparator<NotificationData> { a, b ->
                            b.time.compareTo(a.time)
                        })
                    //sort unread first
                    Collections.sort(notifications, Comparator<NotificationData> { a, b ->
                        a.isAlreadyRead.compareTo(b.isAlreadyRead)
                    })
                        // Collections.sort is stable, so the second sort keeps newest-first order
                        // within each read group. Example: times 5 (read), 9 (unread), 7 (unread)
                        // end up as 9, 7, then 5.
                        categoryAdapter.updateList(notifications)
                        categoryAdapter.setClickListener(this)

                    }else{
                    findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility = View.GONE
                    findViewById<TextView>(R.id.id_no_notification).visibility = View.VISIBLE
                    }
            } else{
                findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility = View.GONE
                findViewById<TextView>(R.id.id_no_notification).visibility = View.VISIBLE
            }
        })
        viewModel.updateItem.observe(this, Observer {
            Log.d("LAETSsa",it.toString())
            // Redraws every row from the adapter's current list without replacing it.
            categoryAdapter.notifyDataSetChanged()

        })
        viewModel.deleteItem.observe(this, Observer {
                // The emitted value is used as an index into notificationList, so it must be a
                // position in the sorted order the adapter shows. The size check only covers an
                // empty list.
                if(notificationList.size>0){
                    notificationList.removeAt(it)
                    categoryAdapter.updateList(notificationList)
                    categoryAdapter.notifyDataSetChanged()
                }

        })
        viewModel.deleteAllItem.observe(this, Observer {

            // Only the views change here, and notificationList keeps its items.
            findViewById<RecyclerView>(R.id.my_notification_recyclerview).visibility = View.GONE
            findViewById<TextView>(R.id.id_no_notification).visibility = View.VISIBLE

        })
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clear_notification, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
              R.id.item_clear_all -> {
                  // Clear-all is skipped while the list is empty, but the item is still reported
                  // as handled.
                  if(notificationList.size>0) {
                      clearAllNotification()
                  }
                   true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun clearAllNotification() {
        // Asks for confirmation with the sure_delete message, and deletion happens only inside the
        // supplied click listener.
        DialogUtils.showPopUp(
            this,
            R.string.app_name,
            R.string.sure_delete,
            R.string.yes,
            R.string.no,
            DialogInterface.OnClickListener { dialog, which ->
               viewModel.deleteAllNotification()
            }, null
        )
    }

    /**
     * Marks the notification through the view model, then sends the row at position, serialized
     * with a new Gson, to ImageNotificationActivity. IS_NOTIFICATION_CLICKED is not set, so that
     * screen reads it as false.
     */
    override fun itemClicked(id: String, position: Int) {
        Log.d("ATG","asdsadsd")
        viewModel.updateNotification(id)
        var data = notificationList[position]
        val remoteNotificationString = Gson().toJson(data)
        val intent = Intent(this@MyNotificationActivity, ImageNotificationActivity::class.java)
        intent.putExtra(Extras.NOTIFICATION_DATA, remoteNotificationString)
        startActivity(intent)
    }
    /**
     * Inserts 20 unread notifications with IDs "0" to "19", titles title0 to title19 and the
     * current time in milliseconds.
     */
    fun insertDummyData(){
        for(i in 0 until 20){
          val notificationData = NotificationData()
            notificationData.isAlreadyRead = false
            notificationData.time = System.currentTimeMillis()
            notificationData.title ="title"+i
            notificationData.notificationID = i.toString()
            notificationData.body = "description"+i

            viewModel.insertNotification(notificationData)
        }
    }
    override fun deleteItemClicked(id: String, position: Int) {
        // The position is passed on with the id, and the deleteItem observer uses its emitted
        // value as the removal index.
        viewModel.deleteNotification(id,position)
    }
}
