/*
 * Cancels a meeting-room booking from its card in the my-bookings list. cancelFromMenu signs in,
 * books the first listed room for one 10:00:00 slot on the given day, opens the list, checks the
 * card's duration text, and picks the cancel item from the card's popup menu. A booking for
 * tomorrow ends up cancelled and the list shows its empty card. A booking for yesterday is refused
 * with a toast and stays booked.
 */
package com.fenroza.app.features.meetingroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.ui.MeetingRoomCard;
import app.model.MeetingRoom;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** My bookings: cancelling the upcoming booking from its card's menu cancels it and leaves the list empty; a past one is refused. */
@RunWith(AppRunner.class)
public class MyBookingTest {

    private static MyBookingActivity cancelFromMenu(String phone, LocalDate date) throws Exception {
        SignedIn.as(phone);
        // The first room returned is the one booked.
        MeetingRoom room = ServiceManager.fenrozaServices.getMeetingRooms(1, "").execute().body().getData().get(0);
        // The date is sent as dd/MM/yyyy, so the day and month are padded to two digits and
        // separated by slashes.
        ServiceManager.fenrozaServices.bookMeetingRoom(String.valueOf(room.getId()), date.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), Collections.singletonList("10:00:00")).execute();
        MyBookingActivity activity = (MyBookingActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MyBookingActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_bookings);
        MeetingRoomCard card = null;
        // The loop keeps the last MeetingRoomCard among the list's children and skips other child
        // types. If no card is laid out, card stays null and the next line throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof MeetingRoomCard) {
                card = (MeetingRoomCard) list.getChildAt(i);
            }
        }
        String shown = ((android.widget.TextView) card.findViewById(R.id.tv_DurationText)).getText().toString();
        // The card shows a fixed 60 mins for the single 10:00:00 slot, then the booked day
        // formatted as dd MMM yyyy with the month abbreviated for the default locale.
        assertEquals("60 mins, " + date.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy")), shown); // the booked day
        card.findViewById(R.id.three_dot_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The cancel item is clicked by calling the listener the popup holds, passing that item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.cancel_booking));
        StartApp.settle();
        return activity;
    }

    /**
     * Reads the status of the first booking returned for whoever is signed in, so it is called
     * after cancelFromMenu has made that booking.
     */
    private static String status() throws Exception {
        return ServiceManager.fenrozaServices.getMeetingBookings(1).execute().body().getData().get(0).getBookingStatus();
    }

    @Test
    public void upcomingBookingIsCancelled() throws Exception {
        MyBookingActivity activity = cancelFromMenu("9410000121", LocalDate.now().plusDays(1));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_card).getVisibility());
        assertEquals("CANCELLED", status());
    }

    @Test
    public void pastBookingIsNotCancelled() throws Exception {
        MyBookingActivity activity = cancelFromMenu("9410000122", LocalDate.now().minusDays(1));

        assertEquals(activity.getString(R.string.error_message_cancle_booking), ShadowToast.getTextOfLatestToast());
        assertEquals("BOOKED", status());
    }
}
