/*
 * Shows a no-network screen. Tapping its error view finishes with RESULT_OK if a connection exists
 * and otherwise shows a toast; back moves the task to the background and finishes without setting
 * a result.
 */
package com.fenroza.app.features.login;

import android.os.Bundle;
import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class NoConnectionActivity extends BaseLocationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        findViewById(R.id.network_error_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ServiceManager.isNetworkConnected(getApplicationContext())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    FenrozaApp.showToast(getApplicationContext(), "No Network connection.");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The caller then receives the default canceled result, not RESULT_OK.
        moveTaskToBack(true);
        finish();
    }
}
