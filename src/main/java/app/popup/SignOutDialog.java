/*
 * Offers sign-out or closing the app in a dialog that can be cancelled. Yes records analytics and
 * sets the restart flag. It deletes the module preferences through their content provider, even if
 * that fails, then logs out. It binds to ShakeDetectionService with message 554, resets and clears
 * UserSession, and disables both buttons. No sets RESULT_CANCELED on the hosting activity and
 * finishes its task affinity. Both paths cast or use the constructor's context, so it must be an
 * Activity.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.data.UserSession;
import app.support.AppServiceConnection;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.instameetuptrigger.ShakeDetectionService;
import com.fenroza.moschool.R;

import java.util.Objects;

import prefs.core.ModulePreferences;
import prefs.core.PrefsLog;
import prefs.provider.ProviderHelper;
import prefs.provider.ProviderStorage;
import prefs.provider.ProviderUri;

public class SignOutDialog extends Dialog {
    /**
     * The constructor's context. It supplies the title string and the preferences, is passed to
     * logout, and is cast to Activity by the no button.
     */
    public Context context;
    public View confirmView;
    public View infoView;
    public Button noButton;
    public TextView titleView;
    public Button yesButton;

    public SignOutDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the delete dialog, back presses and outside touches close this one.
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_signout);
        // The lookups use the delete-account ids, so popup_signout must declare views with those
        // ids.
        this.yesButton = (Button) findViewById(R.id.btn_popup_delete_acc_yes);
        this.noButton = (Button) findViewById(R.id.btn_popup_delete_acc_no);
        this.titleView = (TextView) findViewById(R.id.textview_popup_delete_acc_title);
        this.infoView = findViewById(R.id.linear_layout_popup_delete_infoview);
        this.confirmView = findViewById(R.id.linear_layout_popup_delete_confirmview);
        this.titleView.setText(this.context.getString(R.string.sign_out_title));
        // Both buttons take theme color index 7.
        this.yesButton.setTextColor(ThemeManager.getColorByIndex(7));
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logEvent("Signed out succesfully");
                FenrozaApp.sendAnalyticsEvent("SIGNOUT", "SIGNOUT");
                // Disabling the tapped view first keeps a second tap from running the sign-out
                // again while this handler works.
                view.setEnabled(false);
                SharedPreferences.Editor editor = PreferenceStore.editor;
                boolean cleared = true;
                // commit writes the restart flag synchronously, before any preferences are
                // cleared.
                editor.putBoolean("KEY_APP_RESTART_AFTER_LANG_CHANGE", true).commit();
                // Clear the stored preferences through their content provider
                ModulePreferences preferences = AppUtils.getPreferences(SignOutDialog.this.context);
                // Assumes the module stores its data through a ProviderStorage. Any other storage
                // type throws a ClassCastException here.
                ProviderStorage storage = (ProviderStorage) preferences.storage;
                // The URI combines the storage's base URI with its module name and type, so the
                // delete targets only that module's data.
                ProviderUri.Builder uriBuilder = storage.uri.builder();
                uriBuilder.module = storage.moduleName;
                uriBuilder.type = storage.type;
                Uri uri = uriBuilder.build();
                ProviderHelper helper = storage.helper;
                // This check sits outside the try, so a null helper throws a NullPointerException
                // and stops the whole sign-out.
                Objects.requireNonNull(helper);
                try {
                    // Any Throwable from the delete is caught and only sets cleared to false, so
                    // sign-out continues either way.
                    helper.context.getContentResolver().delete(uri, null, null);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    cleared = false;
                }
                String clearResult = "cleared " + (cleared ? "successful" : "failed") + " " + preferences;
                boolean debugLogging = PrefsLog.debug;
                SessionPrefs.logout(SignOutDialog.this.context, null);
                FenrozaApp app = (FenrozaApp) SignOutDialog.this.context.getApplicationContext();
                // The message is handed to the ShakeDetectionService connection. Without
                // BIND_AUTO_CREATE this bind does not start the service itself.
                Message message = Message.obtain(null, 554);
                app.bindService(new Intent(app, ShakeDetectionService.class), new AppServiceConnection(app, message), Context.BIND_ADJUST_WITH_ACTIVITY);
                // reset runs before clear, as written.
                UserSession.reset();
                UserSession.clear();
                SignOutDialog.this.yesButton.setEnabled(false);
                SignOutDialog.this.noButton.setEnabled(false);
            }
        });
        this.noButton.setTextColor(ThemeManager.getColorByIndex(7));
        this.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logEvent("Closed the app");
                FenrozaApp.sendAnalyticsEvent("SIGNOUT", "CLOSE_APP");
                // A context that is not an Activity throws a ClassCastException on this cast. The
                // null check only covers a null context.
                Activity activity = (Activity) SignOutDialog.this.context;
                if (activity != null) {
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity.
                    activity.setResult(Activity.RESULT_CANCELED, null);
                    activity.finishAffinity();
                }
            }
        });
    }
}
