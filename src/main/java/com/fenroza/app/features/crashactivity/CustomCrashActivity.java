/*
 * Shows the screen that appears after a crash, configured from data the crash library puts in the
 * launching intent. onCreate inflates the layout, adds the community name to the title, applies
 * the optional error image from that config, and hands the activity to separate listener objects
 * for the restart row, the error image long-press and the "see error" text; the restart row's
 * listener also gets the config. showErrorDialog builds a dialog from the error details carried in
 * the same intent.
 */
package com.fenroza.app.features.crashactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.ui.crash.CrashLongClickListener;
import app.ui.crash.CrashReportClickListener;
import app.ui.crash.CrashRestartClickListener;
import app.ui.crash.CrashSendClickListener;

import app.util.SessionPrefs;

import com.fenroza.moschool.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public class CustomCrashActivity extends AppCompatActivity {

    public ImageView errorLogImage;
    public TextView  titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crash);

        errorLogImage = (ImageView) findViewById(R.id.imageview_error_log);
        titleView = (TextView) findViewById(R.id.textview_title);
        // The title is formatted with the community name only when one is stored; otherwise the
        // layout's own title text stays.
        if (!TextUtils.isEmpty(SessionPrefs.getCommunityName())) {
            titleView.setText(String.format(getString(R.string.crash_activity_title), SessionPrefs.getCommunityName()));
        }

        // The crash library packs its configuration into the intent that started this activity, so
        // this read depends on the activity being launched through that library.
        final cat.ereza.customactivityoncrash.config.CaocConfig crashReportConfig = CustomActivityOnCrash.getConfigFromIntent(CustomCrashActivity.this.getIntent());

        Integer backgroundDrawable = crashReportConfig.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(R.id.owl_wall_background_image);
        // getErrorDrawable returns a nullable resource id; when it is null, the layout's own
        // background image is kept.
        if (backgroundDrawable != null) {
            errorImageView.setImageResource(backgroundDrawable);
        }

        findViewById(R.id.linearlayout_restart_action).setOnClickListener(new CrashSendClickListener(CustomCrashActivity.this, crashReportConfig));

        errorLogImage.setOnLongClickListener(new CrashLongClickListener(this));

        findViewById(R.id.textview_see_error_app).setVisibility(View.VISIBLE);
        findViewById(R.id.textview_see_error_app).setOnClickListener(new CrashRestartClickListener(this));
    }

    /**
     * Shows a dialog containing the error details, with a close button
     * and a "Send Report" button.
     */
    public final void showErrorDialog() {
        CrashReportClickListener sendErrorDetailsClickListener = new CrashReportClickListener(this);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomCrashActivity.this, getIntent());
        dialogBuilder.setMessage(errorInformation);
        // A null listener on the positive button means that button only dismisses the dialog.
        dialogBuilder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
        dialogBuilder.setNeutralButton("Send Report", sendErrorDetailsClickListener);

        // The message view exists only once the dialog is shown, so show() runs before the lookup;
        // the null check covers a dialog layout without android.R.id.message.
        TextView textView = (TextView) dialogBuilder.show().findViewById(android.R.id.message);
        if (textView != null) {
            // getDimension returns a value already in pixels, which is why the unit passed is
            // COMPLEX_UNIT_PX rather than SP.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
        }
    }

}
