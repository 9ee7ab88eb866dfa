/*
 * Shows the user's bookings as a paged list fetched from getMeetingBookings into a
 * MeetingRoomAdapter. onCreate sets a vertical layout manager, attaches the back, refresh, scroll
 * and retry listeners built around this activity, and starts the first load. loadBookings guards
 * on currentPage and lastPage so only one page request runs at a time: currentPage moves one ahead
 * on each request, and lastPage follows it when the reply succeeds. Page 1 replaces the list and
 * later pages are appended, with an empty card shown when page 1 is empty. Both counters are
 * public, so other objects can read or reset them.
 */
package com.fenroza.app.features.meetingroom

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.booking.ui.BackPressListener
import app.booking.ui.MeetingRoomAdapter
import app.booking.ui.BookingRemovedHandler
import app.booking.ui.MyBookingRefreshListener
import app.booking.ui.MyBookingRetryListener
import app.booking.ui.MyBookingScrollListener
import app.model.Booking
import app.model.PagedResponse
import app.common.api.ResponseCallback
import app.common.listeners.BaseLocationActivity
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import retrofit2.Call
import retrofit2.Response

class MyBookingActivity : BaseLocationActivity() {

    /**
     * Page number of the latest request; equal to lastPage when idle.
     */
    var currentPage: Int = DEFAULT_VALUE
    /**
     * Page number of the latest successful reply.
     */
    var lastPage: Int = DEFAULT_VALUE
    internal lateinit var bookingListAdapter: MeetingRoomAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bookings)
        findViewById<ThemeImageView>(ViewIds.header_back_button).setOnClickListener(BackPressListener(this))
        findViewById<ThemeTextView>(ViewIds.header_text).text = getString(R.string.my_bookings)
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(MyBookingRefreshListener(this))

        val bookingList = findViewById<RecyclerView>(ViewIds.rv_bookings)
        // Set in code, which makes the cast on the next line hold.
        bookingList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val layoutManager = bookingList.layoutManager as LinearLayoutManager
        bookingList.addOnScrollListener(MyBookingScrollListener(this, layoutManager))

        // Starts empty; the first successful page 1 reply replaces this list.
        bookingListAdapter = MeetingRoomAdapter(BookingRemovedHandler(this), ArrayList())
        bookingList.adapter = bookingListAdapter

        findViewById<LoadingPage>(ViewIds.loading_page).setLoadingListener(MyBookingRetryListener(this))
        // Both counters are 0 here, so this requests page 1.
        loadBookings()
    }

    fun loadBookings() {
        // A request for the next page is still pending
        if (currentPage != lastPage) {
            return
        }
        // Example: with lastPage at 2, this asks for page 3 and blocks further calls until a reply
        // arrives.
        currentPage++
        ServiceManager.fenrozaServices.getMeetingBookings(currentPage).enqueue(object : ResponseCallback<PagedResponse<List<Booking>>>() {
            override fun handleSuccess(responseData: PagedResponse<List<Booking>>, response: Response<*>) {
                if (responseData.isSuccess) {
                    // An unsuccessful body or a failure rolls currentPage back to lastPage, so
                    // the same page can be requested again.
                    lastPage = responseData.page
                    findViewById<LoadingPage>(ViewIds.loading_page).hide()
                    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                    // Page 1 replaces the list; later pages are appended. Example: 15 bookings
                    // shown and a page 2 of 5 gives notifyItemRangeInserted(15, 5).
                    if (responseData.page == 1) {
                        // The cast needs the parsed list to be a java.util.ArrayList, since later
                        // pages are added to it with addAll.
                        bookingListAdapter.bookingList = responseData.data as java.util.ArrayList<Booking>
                        bookingListAdapter.notifyDataSetChanged()
                        findViewById<LinearLayout>(ViewIds.empty_card).visibility = if (responseData.data.isNotEmpty()) View.GONE else View.VISIBLE
                    } else {
                        // An empty later page changes nothing on screen, but lastPage has
                        // advanced, so the next call asks for the page after it.
                        if (responseData.data.isNotEmpty()) {
                            val startPosition = bookingListAdapter.bookingList.size
                            bookingListAdapter.bookingList.addAll(responseData.data)
                            bookingListAdapter.notifyItemRangeInserted(startPosition, responseData.data.size)
                        }
                    }

                } else {
                    currentPage = lastPage
                    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                    findViewById<LoadingPage>(ViewIds.loading_page).showError()
                }

            }

            // Besides the rollback, stops the refresh spinner and switches the loading page to its
            // error state.
            override fun onFailure(call: Call<PagedResponse<List<Booking>>>, t: Throwable) {
                currentPage = lastPage
                findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                findViewById<LoadingPage>(ViewIds.loading_page).showError()
            }
        })
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
