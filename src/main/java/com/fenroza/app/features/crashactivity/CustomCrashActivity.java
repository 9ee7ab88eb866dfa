package com.fenroza.app.features.crashactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.ui.crash.CrashLongClickListener;
import app.ui.crash.CrashReportClickListener;
import app.ui.crash.CrashRestartClickListener;
import app.ui.crash.CrashSendClickListener;

import app.util.SessionPrefs;

import com.fenroza.moschool.R;

import m.b.k.f;
import m.b.k.g;

import o.a.a.c_2;

public class CustomCrashActivity extends g {

    public ImageView errorLogImage;
    public TextView  titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crash);

        errorLogImage = (ImageView) findViewById(R.id.imageview_error_log);
        titleView = (TextView) findViewById(R.id.textview_title);
        if (!TextUtils.isEmpty(SessionPrefs.getCommunityName())) {
            titleView.setText(String.format(getString(R.string.crash_activity_title), SessionPrefs.getCommunityName()));
        }

        final o.a.a.j.a crashReportConfig = c_2.c(CustomCrashActivity.this.getIntent());

        Integer backgroundDrawable = crashReportConfig.r;
        ImageView errorImageView = (ImageView) findViewById(R.id.owl_wall_background_image);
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

        f.a dialogBuilder = new f.a(this);
        dialogBuilder.c(R.string.customactivityoncrash_error_activity_error_details_title);
        String errorInformation = c_2.b(CustomCrashActivity.this, getIntent());
        dialogBuilder.a.f = errorInformation;
        dialogBuilder.b(R.string.customactivityoncrash_error_activity_error_details_close, null);
        AlertController.b dialogParams = dialogBuilder.a;
        dialogParams.k = "Send Report";
        dialogParams.l = sendErrorDetailsClickListener;

        TextView textView = (TextView) dialogBuilder.d().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
        }
    }

}
