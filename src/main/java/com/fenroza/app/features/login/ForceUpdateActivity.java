package com.fenroza.app.features.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.core.network.ApiCallback;
import app.util.AppUtils;
import app.util.Prefs;
import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

/**
 * Blocking update screen. Its texts come from the server, and the update button is the only
 * action.
 */
public class ForceUpdateActivity extends Activity implements View.OnClickListener {

    @BindView
    public Button updateNow;
    @BindView
    public TextView message;
    @BindView
    public TextView title;
    @BindView
    public ImageView appIcon;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_now_btn:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ServiceManager.AppLinks) null).playStoreUrl)));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        ButterKnife.bind(this,getWindow().getDecorView());
        updateNow.setOnClickListener(this);
        // Title, message and button text are filled in only when the request succeeds. Until then
        // the layout defaults show.
        ServiceManager.apiService.getForceUpdateDetails().enqueue(new ApiCallback() {
            @Override
            public void handleSuccess(Object response1, Response rawResponse) {
                final q_2 response = (q_2) response1;
                final s_2 jsonObject = response.g();
                title.setText(jsonObject.z("title").i());
                message.setText(jsonObject.z("message").i());
                updateNow.setText(jsonObject.z("action").i());
                // Expects a "community" object holding "app_icon" and "play_store_url". The URL is
                // saved under "play_store_url" with a synchronous commit.
                final String iconUrl = jsonObject.y("community").p("app_icon").i();
                Prefs.editor.putString("play_store_url", jsonObject.y("community").p("play_store_url").i());
                Prefs.editor.commit();
                AppUtils.loadImage(appIcon, iconUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked until the app is updated.
    }
}
