/*
 * Books a meeting room from the room list screen. The first room in the list adapter is handed one
 * half-hour slot at 23:00 today through the adapter's book callback, the confirm dialog that opens
 * is confirmed, and the signed-in user's bookings are read back from the server. One test checks
 * the booked room and slot. The other repeats the booking under an Arabic default locale and
 * checks that the date and slot come back written in ASCII digits.
 */
package com.fenroza.app.features.meetingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.ui.ConfirmBookingDialog;
import app.booking.ui.BookableRoomAdapter;
import app.booking.ui.MeetingSlot;
import app.model.Booking;
import app.model.MeetingRoom;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Meeting rooms: the list shows the rooms, and confirming a picked slot books it. */
@RunWith(AppRunner.class)
public class MeetingRoomBookingTest {

    @Test
    public void confirmedSlotIsBooked() throws Exception {
        SignedIn.as("9130000001");
        MeetingRoomActivity activity = (MeetingRoomActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MeetingRoomActivity.class));
        BookableRoomAdapter adapter = (BookableRoomAdapter) ((RecyclerView) activity.findViewById(R.id.rv_MeetingRoomList)).getAdapter();
        // The list must hold at least one room, or get(0) below would throw.
        assertFalse(adapter.getRooms().isEmpty());
        MeetingRoom room = adapter.getRooms().get(0);
        bookElevenPm(activity, adapter, room);

        // Exactly one booking is expected, because this sign-in has made only this one.
        List<Booking> mine = ServiceManager.fenrozaServices.getMeetingBookings(1).execute().body().getData();
        assertEquals(1, mine.size());
        assertEquals(room.getId(), mine.get(0).getMeetingRoom().getId());
        // A 23:00 to 23:30 slot comes back as the single start time 23:00:00.
        assertEquals(Collections.singletonList("23:00:00"), mine.get(0).getBookedSlots());
    }

    @Test
    public void bookingInAnArabicLocaleSendsPlainDigits() throws Exception {
        SignedIn.as("9130000001");
        // The default locale is saved and put back in finally, because Locale.setDefault is
        // JVM-wide and would otherwise change formatting in later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            MeetingRoomActivity activity = (MeetingRoomActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MeetingRoomActivity.class));
            BookableRoomAdapter adapter = (BookableRoomAdapter) ((RecyclerView) activity.findViewById(R.id.rv_MeetingRoomList)).getAdapter();
            Calendar start = bookElevenPm(activity, adapter, adapter.getRooms().get(0));

            Booking booking = ServiceManager.fenrozaServices.getMeetingBookings(1).execute().body().getData().get(0);
            // Formatting with %tF under Locale.US gives a four-digit year, month and day joined by
            // hyphens, all in ASCII digits. The stored date must match that even though the screen
            // ran under the ar locale.
            assertEquals(String.format(Locale.US, "%tF", start), booking.getMeetingDate());
            assertEquals(Collections.singletonList("23:00:00"), booking.getBookedSlots());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Picks today's 23:00 slot of the room, as its card hands on the slots picked in its grid, and confirms it. */
    private static Calendar bookElevenPm(MeetingRoomActivity activity, BookableRoomAdapter adapter, MeetingRoom room) throws InterruptedException {
        // Hour, minute and second are set so the slot starts at 23:00:00 on the current day in the
        // default time zone.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 23);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // The end is a clone, so adding 30 minutes leaves start untouched; start is also returned
        // for the date check.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 30);
        adapter.getBookCallback().invoke(room, Collections.singletonList(new MeetingSlot(start.getTime(), end.getTime())));
        StartApp.settle();
        // The dialog is looked up by its tag only after settle has run. requireView throws if the
        // dialog has no view yet.
        ConfirmBookingDialog dialog = (ConfirmBookingDialog) activity.getSupportFragmentManager().findFragmentByTag(ConfirmBookingDialog.TAG);
        dialog.requireView().findViewById(R.id.tv_Confirm).performClick();
        StartApp.settle();
        return start;
    }
}
