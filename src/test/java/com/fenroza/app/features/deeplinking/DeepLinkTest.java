/*
 * Checks which screen a shared link leads to. For each link, follow resolves a VIEW intent against
 * the manifest, runs the redirection activity with it and returns the next activity it starts. A
 * meetup path must carry its id along, a live-TV path opens the tabs, and a bare host falls back
 * to the launcher.
 */
package com.fenroza.app.features.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;

@RunWith(AppRunner.class)
public class DeepLinkTest {

    /** Opens a shared link as Android does: the manifest picks the activity that takes it. */
    private static Intent follow(String link) {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        // The activity built below is always the redirection activity; if no manifest entry takes
        // the link, resolveActivity returns null and this line throws.
        view.setClassName(context, context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // setup() drives the activity through create, start and resume, so any activity it starts
        // during those steps is recorded by its shadow.
        Activity activity = Robolectric.buildActivity(DeepLinkRedirectionActivity.class, view).setup().get();
        // Returns null if nothing was started, which the callers then hit as a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void meetupLinkOpensThatMeetup() {
        Intent next = follow("https://share.example/meetup/42");
        assertEquals("com.fenroza.app.features.meetups.MeetupDetailsActivity", next.getComponent().getClassName());
        // The trailing 42 of the path must arrive as the string extra meetupId.
        assertEquals("42", next.getStringExtra("meetupId"));
    }

    @Test
    public void liveTvLinkOpensTheTabs() {
        assertEquals("com.fenroza.app.features.tabscreen.TabScreenActivity",
                follow("https://share.example/live-tv").getComponent().getClassName());
    }

    @Test
    public void linkWithoutAPathOpensTheApp() {
        assertEquals("com.fenroza.app.features.login.AppLauncherActivity",
                follow("https://share.example/").getComponent().getClassName());
    }
}
