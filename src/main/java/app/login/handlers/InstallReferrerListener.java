/*
 * Reads the install referrer once the referrer client connects and records who referred the
 * install. A u_id value is saved for later sign-up requests. An invite value marks the referral as
 * read, reloads the themes and logs a tracking event. It also hides the theme layout, and
 * ReferrerShowRunnable shows it again one second later.
 */
package app.login.handlers;

import android.content.ServiceConnection;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.fenroza.app.features.login.AppLauncherActivity;

import java.util.HashMap;

public class InstallReferrerListener implements com.android.installreferrer.api.InstallReferrerStateListener {
    public final AppLauncherActivity activity;

    public InstallReferrerListener(AppLauncherActivity appLauncherActivity) {
        this.activity = appLauncherActivity;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only an OK response is handled; other codes are ignored.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = this.activity.installReferrerClient.getInstallReferrer().getInstallReferrer();
                // An empty or null referrer skips parsing but still reaches endConnection below.
                if (referrer != null && !referrer.equals("")) {
                    // The referrer is split on '&', and getParamValue looks up invite and u_id
                    // among the pieces.
                    String[] split = referrer.split("&");
                    String inviteCode = AppLauncherActivity.getParamValue(this.activity, "invite", split);
                    String userCode = AppLauncherActivity.getParamValue(this.activity, "u_id", split);
                    // The user code is saved even when no invite code is present.
                    // SocialSignUpHelper sends it later as the referring user.
                    if (!TextUtils.isEmpty(userCode)) {
                        SessionPrefs.editor.putString("KEY_REFERRED_BY_USER", userCode).commit();
                    }
                    if (!TextUtils.isEmpty(inviteCode)) {
                        PreferenceStore.putPreference("KEY_REFERRAL_READ", Boolean.TRUE, "BOOLEAN");
                        PreferenceStore.editor.commit();
                        // Clears the minimal-theme flag before both themes are reloaded without
                        // listeners.
                        ThemeManager.setMinimalThemeUpdated(false);
                        ThemeManager.loadMinimalTheme(null);
                        ThemeManager.loadFullTheme(null);
                        HashMap hashMap = new HashMap();
                        hashMap.put("KEY_REFERRAL_CODE", inviteCode);
                        hashMap.put("KEY_USER_CODE", userCode);
                        AppUtils.trackEvent("Referral_Code_Playstore", hashMap);
                        // Hidden while the referral theme loads. ReferrerShowRunnable makes it
                        // visible again after the delay posted below.
                        this.activity.themeRelativeLayout.setVisibility(View.INVISIBLE);
                        ThemeManager.loadTheme(new ThemeManager.ThemeListener() {
                            @Override // app.util.ThemeManager.ThemeListener
                            public void onThemeApplied() {
                                AppLauncherActivity.applySplashConfig(InstallReferrerListener.this.activity);
                            }

                            @Override // app.util.ThemeManager.ThemeListener
                            public void onThemeFailed() {
                            }
                        });
                        // Splash pages are built now and again when the delayed runnable runs,
                        // roughly 1000 ms later.
                        this.activity.setupSplashPages();
                        this.activity.handler.postDelayed(new ReferrerShowRunnable(this), 1000L);
                    }
                }
                // Close the referrer client connection once the referrer has been read
                this.activity.installReferrerClient.endConnection();
            } catch (RemoteException e) {
                // A RemoteException is only printed, and endConnection above is skipped in that
                // case.
                e.printStackTrace();
            }
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }
}
