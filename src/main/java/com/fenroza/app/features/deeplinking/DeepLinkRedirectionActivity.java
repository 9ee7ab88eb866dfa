/*
 * Routes an incoming link to the matching screen and then finishes itself. onCreate picks a
 * handler from the link's first path segment or, failing that, from words found anywhere in the
 * URI text. Each handle method takes an id from a query parameter or a path segment and starts the
 * target activity, or asks the server to resolve a permalink through a callback that is given this
 * activity and the URI. Links without a path, with an unmatched first segment, or that throw
 * NullPointerException or IndexOutOfBoundsException while being parsed fall back to the app
 * launcher.
 */
package com.fenroza.app.features.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.deeplink.DeepLinkPostCallback;
import app.deeplink.DeepLinkProgramCallback;
import app.util.SessionPrefs;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class DeepLinkRedirectionActivity extends AppCompatActivity {

    public static final int    DEFAULT_INT    = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent mIntent = getIntent();
            Uri data = mIntent.getData();

            // A missing URI makes this line throw NullPointerException, which the catch below
            // turns into opening the launcher.
            List<String> segments = data.getPathSegments();
            // A link with no path, such as a bare domain, opens the launcher.
            if (segments.size() == 0) {
                openAppLauncher();
                finish();
                return;
            }

            String webviewURL = null;
            int condition = -1;
            String param = segments.get(0);
            // The first segment is mapped to a number, and the next switch sends numbers 0 to 4 to
            // the in-app browser with the full URI; any other segment leaves condition at -1 and
            // falls through to the handler lookup below.
            switch (param) {
                case "about":
                    condition = 0;
                    break;
                case "learn_more":
                    condition = 1;
                    break;
                case "terms":
                    condition = 2;
                    break;
                case "privacy":
                    condition = 3;
                    break;
                case "verify_email":
                    condition = 4;
                    break;
            }
            switch (condition) {
                case 0: // about
                case 1: // learn_more
                case 2: // terms
                case 3: // privacy
                case 4: // verify user email
                    // Start common browser
                    webviewURL = data.toString();
                    BrowserActivity.start2(this, webviewURL);
                    finish();
                    return;
            }

            String host = segments.get(0);
            // The second segment, when present, is the id used by meetup and profile links; for
            // "/profile/user1", host is "profile" and value is "user1".
            String value = segments.size() > 1 ? segments.get(Integer.parseInt("1")) : null;

            if (host.equals("profile") || host.equals("article") || host.equals("video") || host.equals("live-tv")) {
                // the first segment already names the handler
            } else if (data.toString().contains("post")) {
                host = "post";
            } else if (data.toString().contains("offers")) {
                host = "offers";
            } else if (data.toString().contains("meetup") || data.toString().contains("/event/")) {
                host = "meetup";
            } else if (data.toString().contains("groups")) {
                host = "groups";
            }

            if (!TextUtils.isEmpty(host)) {
                switch (host) {
                    case "post":
                        handlePostLink(data);
                        break;

                    case "article":
                            handleArticleLink(data,segments);
                        break;
                    case "live-tv":
                        openLiveTv();
                        break;
                    case "video":
                        handleVideoLink(data, segments);
                        break;

                    case "meetup":
                        // Without a second segment there is no meetup id, so the launcher opens
                        // instead.
                        if (TextUtils.isEmpty(value))
                            openAppLauncher();
                        else
                            MeetupDetailsActivity.openMeetup(this, value, data, (byte) 100);
                        break;

                    case "offers":
                        handleOffersLink(data);
                        break;

                    case "groups":
                        handleGroupLink(data);
                        break;

                    case "profile":
                        handleProfileLink(value);
                        break;

                    default:
                        openAppLauncher();
                        break;
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            openAppLauncher();
        }
        finish();

    }

    /**
     * Uses the g_id query parameter when present, otherwise the text after the last slash of the
     * path; for "/groups/42" the split gives "", "groups", "42", and 42 is passed to
     * LiveMeetupActivity.
     */
    public final void handleGroupLink(final Uri data) {
        String group_id = data.getQueryParameter("g_id");

        String webviewURL = data.getPath().toString();


        String arr[] = webviewURL.split("/");

        if (!TextUtils.isEmpty(group_id)) {
            LiveMeetupActivity.start(this, group_id, true);
        } else if(arr != null) {
            String programId = arr[arr.length - 1];
            LiveMeetupActivity.start(this, programId, true);
        } else
            openAppLauncher();

    }

    public final void openLiveTv() {
            // Opens the tab screen with keyWhichTab set to DEFAULT_INT, which is 0.
            Intent mIntent = new Intent(DeepLinkRedirectionActivity.this,
                    TabScreenActivity.class);
            mIntent.putExtra("keyWhichTab", DEFAULT_INT);
            startActivity(mIntent);
    }

    public final void handleArticleLink(final Uri data,List<String> segments) {
        // A news_id query parameter opens the article directly; without it, the last path segment
        // is treated as a permalink and the server lookup and next step are left to
        // DeepLinkPostCallback.
        String news_id = data.getQueryParameter("news_id");

        if (TextUtils.isEmpty(news_id)) {
            String permalink = segments.get(segments.size() - 1);
            ServiceManager.fenrozaServices
                    .getPostIdFromPermalink(permalink)
                    .enqueue(new DeepLinkPostCallback(DeepLinkRedirectionActivity.this, data));
        } else {
            Intent mIntent = new Intent(DeepLinkRedirectionActivity.this,
                    NewsDetailsActivity.class);
            mIntent.putExtra("argPostId", news_id);
            mIntent.setData(data);
            startActivity(mIntent);
        }
    }

    public final void handleVideoLink(final Uri data, List<String> segments) {
        // Follows the same pattern as article links: a program_id query parameter launches the
        // program directly, otherwise the last path segment is resolved through
        // getProgramIdFromPermalink and DeepLinkProgramCallback.
        String p_id = data.getQueryParameter("program_id");

        if (TextUtils.isEmpty(p_id)) {
            String permalink = segments.get(segments.size() - 1);
            ServiceManager.fenrozaServices
                    .getProgramIdFromPermalink(permalink)
                    .enqueue(new DeepLinkProgramCallback(DeepLinkRedirectionActivity.this, data));
        } else {
            ProgramDetailActivity.launchWithUri(this, p_id, data);
        }
    }



    /**
     * The launcher opens when the last path segment is empty; otherwise app-only communities get
     * the native offer screen with the p_id query parameter as argOfferId plus the URI, and other
     * communities load the full URI in the browser titled "Offers".
     */
    public final void handleOffersLink(final Uri data) {
        String p_id = data.getQueryParameter("p_id");
        String webviewURL = data.getPath().toString();

        String programId = null;
        String arr[] = webviewURL.split("/");

        if (arr != null) {
            programId = arr[arr.length - 1];
        }

        if (TextUtils.isEmpty(programId)) {
            openAppLauncher();
        }
        else if (SessionPrefs.isAppOnlyCommunity()) {

            Bundle bundle = new Bundle();
            bundle.putString("argOfferId", p_id);
            bundle.putBoolean("launched_from_notification", true);

            Intent detailIntent = new Intent(DeepLinkRedirectionActivity.this,
                    OffersDetailsActivity.class);
            detailIntent.putExtra("show_banner", "true");
            detailIntent.setData(data);
            detailIntent.putExtras(bundle);
            startActivity(detailIntent);
            // Zero enter and exit animations make the switch to the offer screen instant.
            overridePendingTransition(0, 0);

        } else
            BrowserActivity.startWithHeaders(this, data.toString(), "true", "Offers", true, "true");
    }

    /**
     * A p_id query parameter is passed with the URI to PostDetailActivity.open; otherwise the last
     * path segment becomes argPostId with openFromExternalLink set, and the URI itself is not
     * attached.
     */
    public final void handlePostLink(final Uri data) {
        String p_id = data.getQueryParameter("p_id");
        String webviewURL = data.getPath().toString();

        String programId = null;
        String arr[] = webviewURL.split("/");


        if (!TextUtils.isEmpty(p_id)) {
            PostDetailActivity.open(this,p_id,data);
        } else if(arr != null) {
            programId = arr[arr.length - 1];
            Bundle bundle = new Bundle();
            bundle.putString("argPostId", programId);
            bundle.putBoolean("openFromExternalLink", true);
            Intent intent = new Intent(DeepLinkRedirectionActivity.this, PostDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else
            openAppLauncher();
    }

    public final void handleProfileLink(final String param) {
            // The username is the second path segment taken in onCreate; when it is missing, the
            // launcher opens instead.
            String username = param;
            if (TextUtils.isEmpty(username)) {
                openAppLauncher();
            } else {
                // Open Profile page.
                Intent mIntent = new Intent(DeepLinkRedirectionActivity.this, UserProfileActivity.class);
                mIntent.putExtra("argUserName", username);
                startActivity(mIntent);
            }
    }

    public final void openAppLauncher() {
        // This is the common fallback for links that cannot be routed; the caller still finishes
        // this activity afterwards.
        final Intent OPEN_LAUNCHER_INTENT = new Intent(DeepLinkRedirectionActivity.this, AppLauncherActivity.class);
        startActivity(OPEN_LAUNCHER_INTENT);
    }
}
