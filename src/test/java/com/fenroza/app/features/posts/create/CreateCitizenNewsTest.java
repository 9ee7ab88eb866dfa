/*
 * Checks that CreateCitizenNewsActivity refuses a story that has only a description. Submitting it
 * must show one toast per missing item, the last about the time of occurrence, open no dialog and
 * leave the form open.
 */
package com.fenroza.app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** A citizen news story without its photo, place and time is refused, each missing item named. */
@RunWith(AppRunner.class)
public class CreateCitizenNewsTest {

    @Test
    public void incompleteStoryIsRefused() throws Exception {
        SignedIn.as("9400000061");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreateCitizenNewsActivity.class));
        ((EditText) activity.findViewById(R.id.eet_description)).setText("Tree fell on the main road");
        activity.findViewById(R.id.tfl_submit_button).performClick();
        // Three toasts are counted, one for each of photo, place and time, with the time message
        // shown last.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Mention time of occurrence", ShadowToast.getTextOfLatestToast());
        // The submit must not have shown any dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
