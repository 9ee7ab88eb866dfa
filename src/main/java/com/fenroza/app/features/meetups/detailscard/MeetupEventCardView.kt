/*
 * Renders a meetup as an event-style card on top of MeetupDetailsCardView. init hides the base
 * card's interest, participant and header rows and shows the event rows. bind hands the item to
 * super.bind before reading meetup, then fills the title, host, date line and cover image.
 * updateJoinees builds a row of at most six attendee avatars with a count, and setupLocation
 * copies the base location text into event views and opens a map app on tap.
 */
package com.fenroza.app.features.meetups.detailscard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.ButterKnife

import app.resources.ViewIds
import app.meetups.card.MeetupCardController
import app.meetups.card.MeetupCreatorClickListener
import app.model.MeetupItem
import app.util.AppUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import com.fenroza.app.common.activity.ImageViewerActivity
import com.fenroza.app.custom.widgets.CircularImageView
import com.fenroza.app.custom.widgets.OverlappingQueueLayout
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.datamodel.User
import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity
import com.fenroza.moschool.R

import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Event variant of the details card; the context and listener are passed unchanged to the base
 * constructor.
 */
class MeetupEventCardView(context: Context, callbackHandler: MeetupCardController.Listener) : MeetupDetailsCardView(context,callbackHandler) {
    /**
     * Points the base card's main-action handling at the event layout's own container and button
     * (see getBtnMainAction).
     */
    override fun getMainActionContainer(): FrameLayout
        = findViewById(ViewIds.event_main_action_container)

    override fun bind(meetupInstance: MeetupItem) {
        super.bind(meetupInstance)
        // Runs after super.bind, so the date line and image are built from the item just bound.
        setupDateAndImage()
        val startTime = meetup.startTime
        val endTime = meetup.endTime
        val formattedDateStr = AppUtils.getEventDateLabel(startTime, endTime)
        val doesEventGoingOn = formattedDateStr == "Ongoing"

        (findViewById<TextView>(ViewIds.event_title)).text = meetup.title
        // Both host lines use createdBy!!, so a meetup without a creator throws here; the avatar
        // is circle-cropped.
        AppUtils.loadImageTransformed(findViewById(ViewIds.host_image) as ImageView, meetup.createdBy!!.profilePicture, CircleCrop())
        (findViewById<TextView>(ViewIds.host_name)).text = meetup.createdBy!!.name
        // One listener instance serves both the host image and the host name, so either tap
        // behaves the same.
        val creatorClickListener = MeetupCreatorClickListener(this)

        findViewById<ImageView>(ViewIds.host_image).setOnClickListener(creatorClickListener)
        findViewById<TextView>(ViewIds.host_name).setOnClickListener(creatorClickListener)
    }

    override fun getBtnMainAction(): TextView
        = findViewById(ViewIds.event_main_action)

    override fun init(context: Context) {
        super.init(context)

        // Field binding runs after super.init, so the lookups below work on the already
        // initialised card.
        ButterKnife.bind(this, this)
        findViewById<LinearLayout>(ViewIds.event_info_line1).visibility = View.VISIBLE //0
        findViewById<LinearLayout>(ViewIds.event_info_line2).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.dont_know_what_to_name_1).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.linearlayout_date_container).visibility = View.VISIBLE

        // The base card's interest label and participant text are hidden; this card shows
        // attendees through textview_num_user_count and the avatar row instead.
        interestName.visibility = View.GONE
        participantsTv.visibility = View.GONE

        findViewById<LinearLayout>(ViewIds.header_1).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.header_2).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.info_1).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.info_2).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.dont_know_what_to_name).visibility = View.GONE

        // COMPLEX_UNIT_DIP sets 16 density-independent pixels, which do not scale with the user's
        // font-size setting.
        postTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

    }

    /**
     * Rebuilds the attendee section from meetup.numGoing and meetup.usersGoing each time it is
     * called.
     */
    override fun updateJoinees() {
        val numGoing = meetup.numGoing
        val imageRow = findViewById<OverlappingQueueLayout>(ViewIds.event_meetup_attending_row)
        // The row allows seven children, but the loop below stops after six avatars.
        imageRow.maxItemCount = 7

        val attendeesNumTV = findViewById<TextView>(ViewIds.textview_num_user_count)
        attendeesNumTV.text = numGoing.toString()

        // With zero or negative numGoing, the waiting text shows and the count is hidden.
        // INVISIBLE keeps the avatar row's space in the layout.
        if (numGoing <= 0) {
            findViewById<TextView>(ViewIds.txt_empty_slots).visibility=View.VISIBLE
            findViewById<TextView>(ViewIds.txt_empty_slots).text=resources.getString(R.string.waiting_for_members_to_join)
            findViewById<TextView>(ViewIds.textview_num_user_count).visibility=View.GONE
            findViewById<RelativeLayout>(ViewIds.event_meetup_attending_row).visibility=View.INVISIBLE


        } else {
            findViewById<TextView>(ViewIds.txt_empty_slots).visibility=View.VISIBLE
            findViewById<TextView>(ViewIds.txt_empty_slots).text=resources.getString(R.string.attendees)
            findViewById<TextView>(ViewIds.textview_num_user_count).visibility=View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.event_meetup_attending_row).visibility=View.VISIBLE

            // Counts above 100 get a "+" suffix: 150 shows "150+", while 100 shows "100".
            findViewById<TextView>(ViewIds.textview_num_user_count).text=if (numGoing>100) numGoing.toString()+"+"
            else  numGoing.toString()

            val onUserClickListener = View.OnClickListener {
                UsersJoiningMeetupActivity.start(context, meetup.id!!)
            }
            // A 1dp white border and a 12dp overlap, converted to pixels for the avatar row.
            val border = AppUtils.dpToPx(resources, 1)
            val margin = AppUtils.dpToPx(resources, 12)
            val avatarSize = resources.getDimension(R.dimen.others_attending_meetup_dimen).toInt()
            findViewById<OverlappingQueueLayout>(ViewIds.event_meetup_attending_row).setOverlap(margin)
            var numUsers = 0
            // Clearing first stops repeated calls from stacking duplicate avatars.
            findViewById<OverlappingQueueLayout>(ViewIds.event_meetup_attending_row).removeAllViews()
            // usersGoing!! throws if the list is null even when numGoing is positive.
            for (userGoing: User in meetup.usersGoing!!) {
                // the meetup's creator is not shown among the attendees
                if (userGoing.id != meetup.createdBy!!.id) {
                    val userProfilePicUrl = userGoing.profilePicture
                    // Inflated with attachToRoot false so the row's layout params apply; the view
                    // is added by hand below.
                    val layout = LayoutInflater.from(context).inflate(R.layout.meetup_joinee_user_circle, findViewById(ViewIds.event_meetup_attending_row) as ViewGroup, false)
                    val userImageView = layout.findViewById<CircularImageView>(R.id.user_pic)
                    userImageView.setBorderWidth(border)
                    userImageView.setBorderColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    userImageView.setOnClickListener(onUserClickListener)
                    val layoutParams = userImageView.layoutParams
                    layoutParams.width = avatarSize
                    layoutParams.height = avatarSize

                    AppUtils.loadImageOrDefault(userImageView,userProfilePicUrl)
                    // Inserting at index 0 puts each new avatar in front of earlier ones, so the
                    // first listed user ends up last in the row.
                    findViewById<OverlappingQueueLayout>(ViewIds.event_meetup_attending_row).addView(layout, 0)
                    numUsers++
                }
                // Checked after every user, but only non-creator avatars raise numUsers. With the
                // creator first in a list of eight, users two to seven are shown.
                if (numUsers >= 6) {
                    break
                }
            }
            findViewById<RelativeLayout>(ViewIds.event_meetup_attending_row).visibility=View.VISIBLE
            // This sets the count again without digit grouping, so 1500 goings show as "1500+".
            // Counts above one hundred keep the "+" suffix.
            findViewById<TextView>(ViewIds.textview_num_user_count).text = MessageFormat.format(if (numGoing>100) "{0,number,#}+" else "{0,number,#}", numGoing)
        }
    }

    /**
     * Copies text and colour from the base card's meetupLocation and the text of
     * meetupLocationDistance; both must be non-null here because of !!.
     */
    override fun setupLocation() {
        super.setupLocation()
        findViewById<TextView>(ViewIds.event_meetup_location).text = meetupLocation!!.text
        findViewById<TextView>(ViewIds.event_meetup_location).setTextColor(meetupLocation!!.textColors)

        findViewById<TextView>(ViewIds.event_meetup_location_distance).text = meetupLocationDistance!!.text
        findViewById<ThemeImageView>(ViewIds.event_meetup_details_location_icon).visibility=View.VISIBLE

        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val mCityLatitude = meetup.lat
                    val mCityLongitude = meetup.lan
                    // With lat 12.5 and lan 77.6 this gives "geo:12.5,77.6?q=12.5,77.6"; the q
                    // part asks the map app to place a marker at that point.
                    val cityUri = "geo:" + mCityLatitude + "," + mCityLongitude + "?q=" + mCityLatitude + "," + mCityLongitude
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(cityUri))
                    context.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // The text, icon and distance views share one listener, so tapping any of them opens the
        // same map.
        findViewById<TextView>(ViewIds.event_meetup_location).setOnClickListener(onClickListener)
        findViewById<ThemeImageView>(ViewIds.event_meetup_details_location_icon).setOnClickListener(onClickListener)
        findViewById<TextView>(ViewIds.event_meetup_location_distance).setOnClickListener(onClickListener)
    }

    fun setupDateAndImage() {

        // Both patterns carry leading or trailing spaces that show up in the joined text. "hh" is
        // the 12-hour clock and "aa" the AM/PM marker, e.g. "Mon 05 Jun " and " 03:30 PM ".
        val sdfDate = SimpleDateFormat("EEE dd MMM ", Locale.getDefault())
        val sdfTime = SimpleDateFormat(" hh:mm aa ", Locale.getDefault())

        val startDate = AppUtils.parseDateTime(meetup.startTime)
        val startDateText = sdfDate.format(startDate)
        val startTimeText = sdfTime.format(startDate)
        val endDate = AppUtils.parseDateTime(meetup.endTime)
        val endDateText = sdfDate.format(endDate)
        val endTimeText = sdfTime.format(endDate)
        // Equal date strings mean the same day, giving "Mon 05 Jun  |  03:30 PM  -  05:00 PM ".
        // Otherwise the end date is repeated before the end time.
        val dateText = if (TextUtils.equals(startDateText, endDateText)) startDateText + " | " + startTimeText + " - " + endTimeText else startDateText + " | " + startTimeText + " -  " + endDateText + " | " + endTimeText

        (findViewById<TextView>(ViewIds.event_date_and_time)).text = dateText

        // imgVwMeetupInterest!! shows meetup.image, with AppUtils choosing the fallback. A tap
        // opens ImageViewerActivity with that URL parsed as a URI and the tapped image view.
        AppUtils.loadImageOrDefault(imgVwMeetupInterest!!, meetup.image)
        imgVwMeetupInterest!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val uri = Uri.parse(meetup.image)
                ImageViewerActivity.startWithUri(context, uri, imgVwMeetupInterest)
            }
        })

        (findViewById<LinearLayout>(ViewIds.ll_host_details)).visibility =View.VISIBLE

    }

}
