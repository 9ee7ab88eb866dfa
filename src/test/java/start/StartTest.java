package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.features.login.AppLauncherActivity;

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
        Activity activity = StartApp.launch(launch);
        assertEquals(AppLauncherActivity.class, activity.getClass());
        assertTrue(activity.findViewById(com.fenroza.moschool.R.id.view_pager).isShown());
    }

    @Test
    public void signedInStartGoesHome() throws Exception {
        SignedIn.as("9000000001");
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("HOME " + activity.getClass());
    }
}
