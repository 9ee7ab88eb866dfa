/*
 * Base for a dialog that cannot be cancelled, built from popup_okay_gotit. The cross icon only
 * closes it. The ok button closes it and then runs the auto-start prompt steps in order: it sends
 * an analytics event, opens the auto-start settings screen, stores a flag saying the setting was
 * visited and records the time of the trigger.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.moschool.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class OkayGotItDialog extends Dialog implements View.OnClickListener {
    public TextView headerView;
    public TextView textView;
    public Button okButton;
    public ImageView crossIcon;

    public OkayGotItDialog(Context context) {
        super(context);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_okay_gotit);
        this.headerView = (TextView) findViewById(R.id.okay_gotit_header);
        this.textView = (TextView) findViewById(R.id.okay_gotit_text);
        this.okButton = (Button) findViewById(R.id.okay_gotit_ok);
        this.crossIcon = (ImageView) findViewById(R.id.imageview_cross_icon);
        this.okButton.setOnClickListener(this);
        this.crossIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.imageview_cross_icon) {
            if (id == R.id.okay_gotit_ok) {
                dismiss();
                // Handled as the notification list's auto-start prompt
                OkayGotItDialog autoStartDialog = this;
                // Assumes the application object is a FenrozaApp. Any other application class
                // would throw a ClassCastException here.
                Tracker tracker = ((FenrozaApp) autoStartDialog.getContext().getApplicationContext()).getTracker();
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                // &ec, &ea and &el are the Google Analytics measurement parameters for event
                // category, action and label.
                eventBuilder.set("&ec", "ENABLE_AUTOSTART");
                eventBuilder.set("&ea", "FROM_POPUP");
                // toUpperCase() with no Locale uses the device's default locale. For example,
                // "abc" becomes "ABC", but in a Turkish locale "i" becomes a dotted capital I.
                eventBuilder.set("&el", Build.MANUFACTURER.toUpperCase());
                tracker.send(eventBuilder.build());
                AppUtils.openAutoStartSettings(autoStartDialog.getContext());
                // commit writes synchronously, so the flag is stored before the next line runs.
                PreferenceStore.editor.putBoolean("KEY_AUTO_START_SETTING_SET", true);
                PreferenceStore.editor.commit();
                // Stores milliseconds since the epoch, as returned by System.currentTimeMillis.
                SessionPrefs.editor.putLong("AUTOSTART_TRIGGER_TIME", System.currentTimeMillis()).commit();
            }
        } else {
            dismiss();
        }
    }
}
