/*
 * Shows a paged list of bookable rooms for one selected date, fetched from getMeetingRooms and
 * shown through BookableRoomAdapter. onCreate sets today as the selected date, attaches listener
 * objects built around this activity, and starts the first load. loadMeetingRooms asks for the
 * page after lastPage, and currentPage runs one ahead of lastPage while a request is pending,
 * which blocks further calls. resetAndReload zeroes both counters and bumps requestGeneration, so
 * callbacks from earlier requests are dropped and page 1 is fetched again. Both the shown and the
 * sent date text are formatted from selectedDate on each read.
 */
package com.fenroza.app.features.meetingroom

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.booking.ui.BookingDialogLauncher
import app.booking.ui.BookableRoomAdapter
import app.booking.ui.MeetingRoomRefreshListener
import app.booking.ui.MeetingRoomRetryListener
import app.booking.ui.MeetingRoomScrollListener
import app.model.MeetingRoom
import app.model.PagedResponse
import app.common.api.ResponseCallback
import app.common.listeners.BaseLocationActivity
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Response
import unnamed.MeetingRoomClickListener

class MeetingRoomActivity : BaseLocationActivity() {


        private var title = ""
        /**
         * Page number of the latest request; it equals lastPage when no request is pending.
         * Example: both are 0, a load sets this to 1, and a successful reply sets lastPage to 1.
         */
        private var currentPage: Int = DEFAULT_VALUE
        /**
         * Page number of the latest successful reply, taken from the reply's own page field.
         */
        private var lastPage: Int = DEFAULT_VALUE
        /**
         * Copied into each request's callback when it is enqueued; a callback whose copy no longer
         * matches has been overtaken by resetAndReload and does nothing.
         */
        private var requestGeneration = 0
        private lateinit var adapter: BookableRoomAdapter
        lateinit var calendar: Calendar
        /**
         * The instant onCreate ran, time of day included. Date equality compares milliseconds, so
         * only a Date for that exact instant counts as today.
         */
        private lateinit var today: Date
        private var selectedDate: Date? = null
        private lateinit var uiDateFormatter: SimpleDateFormat
        private lateinit var serverDateFormatter: SimpleDateFormat

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_meeting_room)
            calendar = Calendar.getInstance()
            today = calendar.time
            // Must come after setContentView because setSelectedDate looks up the left arrow view.
            setSelectedDate(today)

            uiDateFormatter = SimpleDateFormat("E, MMM dd, yyyy", Locale.getDefault())
            // The server text uses a fixed day/month/year pattern and Locale.US, so it does not
            // change with the device language, unlike uiDateFormatter.
            serverDateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            findViewById<ThemeImageView>(ViewIds.header_back_button).setOnClickListener(MeetingRoomClickListener(0, this))
            val bundle = intent.extras
            if (bundle != null) {
                // Falls back to an empty title when the extras lack a "title" entry.
                title = bundle.getString("title", "")
            }

            findViewById<ThemeTextView>(ViewIds.header_text).text = title
            val clickListener = MeetingRoomClickListener(4, this)
            findViewById<ThemeTextView>(ViewIds.ttv_MyBooking).setOnClickListener(clickListener)
            findViewById<ThemeImageView>(ViewIds.account_setting_action).setOnClickListener(clickListener)
            findViewById<ThemeImageView>(ViewIds.tiv_LeftArrow).setOnClickListener(MeetingRoomClickListener(1, this))
            findViewById<ThemeImageView>(ViewIds.tiv_RightArrow).setOnClickListener(MeetingRoomClickListener(2, this))
            findViewById<View>(ViewIds.v_background).setOnClickListener(MeetingRoomClickListener(3, this))
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).setOnRefreshListener(MeetingRoomRefreshListener(this))

            val meetingRoomList = findViewById<RecyclerView>(ViewIds.rv_MeetingRoomList)
            // The cast needs the layout file to give this RecyclerView a LinearLayoutManager; no
            // manager is set in code.
            val layoutManager = meetingRoomList.layoutManager as LinearLayoutManager
            meetingRoomList.addOnScrollListener(MeetingRoomScrollListener(this, layoutManager))


            adapter = BookableRoomAdapter(BookingDialogLauncher(this@MeetingRoomActivity))
            meetingRoomList.adapter = adapter
            findViewById<LoadingPage>(ViewIds.loading_page).setLoadingListener(MeetingRoomRetryListener(this))
            // Both counters are still 0 here, so this requests page 1.
            loadMeetingRooms()
        }

        fun loadMeetingRooms() {
            // A request for the next page is still pending
            if (currentPage != lastPage) {
                return
            }
            // Only a page 1 request updates the date header, so scrolling to later pages leaves it
            // unchanged.
            currentPage++
            if (currentPage == 1) {
                val dateView = findViewById<ThemeTextView>(ViewIds.ttv_Date)
                // True only while selectedDate is the same instant as today, which holds after
                // onCreate's setSelectedDate(today).
                if (today == selectedDate) {
                    dateView.text = buildString {
                        append("Today, ")
                        append(uiDateText)
                    }
                } else {
                    dateView.text = uiDateText
                }
            }

            // Captured before enqueueing so the callbacks can tell whether a reset happened
            // meanwhile.
            val generation = requestGeneration
            ServiceManager.fenrozaServices.getMeetingRooms(currentPage, serverDateText).enqueue(object : ResponseCallback<PagedResponse<List<MeetingRoom>>>() {
                override fun handleSuccess(responseData: PagedResponse<List<MeetingRoom>>, response: Response<*>) {
                    // Drops replies to requests made before the latest resetAndReload.
                    if (generation != requestGeneration) return
                    if (responseData.isSuccess) {
                        // A network failure leaves lastPage behind, so later calls stay blocked
                        // until resetAndReload zeroes both counters.
                        lastPage = responseData.page
                        findViewById<LoadingPage>(ViewIds.loading_page).hide()
                        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                        // Page 1 replaces the list; any later page is appended. Example: with 20
                        // rooms shown, a page 2 of 10 rooms calls notifyItemRangeInserted(20, 10).
                        if (responseData.page == 1) {
                            // The cast needs the parsed list to be a java.util.ArrayList, since
                            // later pages are added to it with addAll.
                            adapter.rooms = responseData.data as java.util.ArrayList<MeetingRoom>
                            adapter.notifyDataSetChanged()
                            // The empty card shows only when page 1 has no rooms.
                            findViewById<LinearLayout>(ViewIds.empty_card).visibility = if (responseData.data.isNotEmpty()) View.GONE else View.VISIBLE
                        } else {
                            // An empty later page adds nothing, but lastPage has already advanced,
                            // so the next load asks for the page after it.
                            if (responseData.data.isNotEmpty()) {
                                val startPosition = adapter.rooms.size
                                adapter.rooms.addAll(responseData.data)
                                adapter.notifyItemRangeInserted(startPosition, responseData.data.size)
                            }
                        }

                    } else {
                        // Rolling back lets the next call pass the guard and ask for the same page
                        // again.
                        currentPage = lastPage
                        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                        findViewById<LoadingPage>(ViewIds.loading_page).showError()
                    }
                }

                override fun onFailure(call: Call<PagedResponse<List<MeetingRoom>>>, t: Throwable) {
                    if (generation != requestGeneration) return
                    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                    findViewById<LoadingPage>(ViewIds.loading_page).showError()
                }
            })
        }

        /**
         * Starts a fresh page 1 load. The counters are zeroed before loadMeetingRooms so its guard
         * passes even while a request is pending, and the generation bump makes that request's
         * reply be ignored.
         */
        fun resetAndReload() {
            findViewById<LoadingPage>(ViewIds.loading_page).startLoading()
            adapter.rooms.clear()
            adapter.notifyDataSetChanged()
            currentPage = DEFAULT_VALUE
            lastPage = DEFAULT_VALUE
            requestGeneration++
            loadMeetingRooms()
        }

        /**
         * Clears the list and shows the loading page, then hands over to resetAndReload, which
         * clears and starts loading again before fetching page 1.
         */
        fun refreshList() {
            adapter.rooms.clear()
            adapter.notifyDataSetChanged()
            val loader = findViewById<LoadingPage>(ViewIds.loading_page)
            loader.startLoading()
            loader.visibility = View.VISIBLE
            resetAndReload()
        }

        /**
         * Stores the date used by uiDateText and serverDateText. The left arrow is disabled and
         * dimmed to 30% alpha only while the date equals today.
         */
        fun setSelectedDate(date: Date) {
            selectedDate = date
            val leftarror = findViewById<ThemeImageView>(ViewIds.tiv_LeftArrow)
            if (date == today) {
                leftarror.isEnabled = false
                leftarror.alpha = 0.3f
            } else {
                leftarror.isEnabled = true
                leftarror.alpha = 1.0f
            }
        }

        /**
         * Formatted on every read, so it always follows the current selectedDate.
         */
        val uiDateText: String
            get() = uiDateFormatter.format(selectedDate)

        val serverDateText: String
            get() = serverDateFormatter.format(selectedDate)

        companion object {
            private const val DEFAULT_VALUE = 0
        }
    }
