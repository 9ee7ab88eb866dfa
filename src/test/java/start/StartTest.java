package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The start: Android's launch intent opens the launcher screen, which loads its theme from the stand-in. */
@RunWith(AppRunner.class)
public class StartTest {

    @Test
    public void launchIntentOpensTheLauncherScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // launch follows each activity that finishes at once to the one it started, for up to nine
        // hops, so the class checked is the last screen reached.
        Activity activity = StartApp.launch(launch);
        assertEquals(AppLauncherActivity.class, activity.getClass());
        assertTrue(activity.findViewById(com.fenroza.moschool.R.id.view_pager).isShown());
    }

    @Test
    public void signedInStartGoesHome() throws Exception {
        SignedIn.as("9000000001");
        ServiceManager.fenrozaServices.createPost("", "", "", "Water tank cleaning on Sunday", "POST", "PUBLIC", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute();
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(TabScreenActivity.class, activity.getClass());
        // The home screen's feed tab, on a phone-sized window, shows the community's post from the stand-in under the feed's tiles.
        activity.findViewById(R.id.tab_interract).performClick();
        // settle idles the main looper for about five seconds, so the feed's network replies reach
        // the views before the text is looked for.
        StartApp.settle();
        assertTrue(com.fenroza.app.features.tabscreen.TabScreenTest.shows(activity, "Water tank cleaning on Sunday"));
    }

}
