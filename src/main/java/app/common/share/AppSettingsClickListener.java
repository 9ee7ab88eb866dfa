/*
 * Dialog button handler that closes the dialog, then opens this app's page in the system settings,
 * started for a result.
 */
package app.common.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener
{
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The context must also be an AppCompatActivity, or the cast in the last step throws
        // ClassCastException.
        Context activity = this.context;
        dialog.dismiss();
        // The package: URI built from the app's own package name picks which app's details screen
        // opens. Request code 42 is what the activity later sees in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), (String) null));
        ((androidx.appcompat.app.AppCompatActivity) activity).startActivityForResult(intent, 42);
    }

    public AppSettingsClickListener(Context context)
    {
        this.context = context;
    }
}
