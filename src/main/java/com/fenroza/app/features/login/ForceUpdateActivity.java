/*
 * Shows a screen that Back cannot leave, with a single update button. On create it fetches the
 * update details, fills in the title, message and button label, loads the app icon, and stores the
 * store link in SessionPrefs. Pressing the button opens the store URL from
 * ServiceManager.PlayStoreConstants in a viewing activity.
 */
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

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class ForceUpdateActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.update_now_btn)
    public Button updateNow;
    @BindView(R.id.update_msg)
    public TextView message;
    @BindView(R.id.update_title)
    public TextView title;
    @BindView(R.id.app_icon)
    public ImageView appIcon;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_now_btn:
                // Opens playStoreUrl with ACTION_VIEW. The URL is read from
                // ServiceManager.PlayStoreConstants, not from the play_store_url value saved
                // below.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ServiceManager.PlayStoreConstants) null).playStoreUrl)));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        // Binds against the decor view so the annotated fields resolve from the content just set.
        // setContentView must therefore run first.
        ButterKnife.bind(this,getWindow().getDecorView());
        updateNow.setOnClickListener(this);
        ServiceManager.fenrozaServices.getForceUpdateDetails().enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response1, Response rawResponse) {
                final JsonElement response = (JsonElement) response1;
                final JsonObject jsonObject = response.getAsJsonObject();
                // If title, message or action is missing, the layout keeps its own text and
                // nothing is stored or loaded.
                if (!jsonObject.has("title") || !jsonObject.has("message") || !jsonObject.has("action")) {
                    return;
                }
                title.setText(jsonObject.getAsJsonPrimitive("title").getAsString());
                message.setText(jsonObject.getAsJsonPrimitive("message").getAsString());
                updateNow.setText(jsonObject.getAsJsonPrimitive("action").getAsString());
                // The nested community object supplies both the icon URL and the store link.
                final String iconUrl = jsonObject.getAsJsonObject("community").get("app_icon").getAsString();
                SessionPrefs.editor.putString("play_store_url", jsonObject.getAsJsonObject("community").get("play_store_url").getAsString());
                // commit writes the link synchronously, before the icon starts loading.
                SessionPrefs.editor.commit();
                AppUtils.loadImage(appIcon, iconUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked until the app is updated.
    }
}
