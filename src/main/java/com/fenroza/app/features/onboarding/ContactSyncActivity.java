/*
 * Onboarding step that offers to sync the device contacts. Continue starts a contacts sync job and
 * moves on when contact permission is already held; otherwise it requests the permission with code
 * 2. Any other view routed to onClick counts as skip and moves on without syncing.
 * onRequestPermissionsResult finishes code 2: on grant it starts the same job and moves on, and on
 * a refusal the system will not prompt again it shows a permission dialog.
 */
package com.fenroza.app.features.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.ContactPermissions;
import app.upload.ContactsSyncService;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.moschool.R;

import java.lang.ref.WeakReference;

import androidx.core.app.JobIntentService;

import permissions.dispatcher.PermissionUtils;

public class ContactSyncActivity extends BaseOnboardingActivity implements View.OnClickListener{

    @BindView(R.id.tv_continue_bg)
    public LinearLayoutCompat btnContinue;

    @BindView(R.id.tv_skip)
    public TextView tvSkip;

    @BindView(R.id.tv_title_header)
    public TextView headerTv;

    @BindView(R.id.img_vw_contact_icon)
    public ImageView contactIcon;

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_sync);
        // Binding against the decor view needs setContentView to have run first. The @BindView
        // fields are null until this line.
        ButterKnife.bind(this, getWindow().getDecorView());
        setupHelpButton("screen_contact", R.id.ll_OnboardingScreenHelp);
        btnContinue.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        // Community id "1" gets its own icon. Every other id, including null, gets the default
        // icon, since "1".equals(null) is false.
        if("1".equals(SessionPrefs.getCommunityId()))
            contactIcon.setImageResource(R.drawable.nestaway_contact_icon);
        else
            contactIcon.setImageResource(R.drawable.contact_icon_3x);

        // The header is a format string resource filled with the community name from the session.
        headerTv.setText(getResources().getString(R.string.conatct_tv_title_header_msg,SessionPrefs.getCommunityName()));
    }

    @Override
    public void onClick(View view){
        // Only the continue button is matched by id. The skip text is the only other view given
        // this listener in onCreate, so the else branch is the skip path.
        if(view.getId() == btnContinue.getId()){
            AppUtils.logEvent("Continue_AddContacts");
            if (PermissionUtils.hasSelfPermissions(this, ContactPermissions.CONTACT_PERMISSIONS)) {
                // Job id 1004 is also used in onRequestPermissionsResult. JobIntentService expects
                // one job id per service class, so both calls must keep the same value.
                JobIntentService.enqueueWork(this, ContactsSyncService.class, 1004, new Intent(this, ContactsSyncService.class));
                openNextStep();
            }else {
                // Both branches send the same request with code 2, which
                // onRequestPermissionsResult matches. No rationale UI is shown first.
                if (PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        ContactPermissions.CONTACT_PERMISSIONS)) {
                    WeakReference<ContactSyncActivity> mActivityReference = new WeakReference<>(this);
                    ContactSyncActivity fragment = mActivityReference.get();
                    if (fragment != null) {
                        androidx.core.app.ActivityCompat.requestPermissions(fragment, ContactPermissions.CONTACT_PERMISSIONS, 2);
                    }
                }else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, ContactPermissions.CONTACT_PERMISSIONS, 2);
                }
            }

        }else{
            AppUtils.logEvent("Skip_AddContacts");
            openNextStep();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    JobIntentService.enqueueWork(this, ContactsSyncService.class, 1004, new Intent(this, ContactsSyncService.class));
                    openNextStep();
                }else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.CONTACT_PERMISSIONS)) {
                    AppUtils.showPermissionDialog(this);
                }
                break;
            }
        }
    }

}
