package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

import app.model.TvProgram;
import app.util.AppUtils;
import app.util.SessionPrefs;

/**
 * Where the app goes next: restart, home, login, the onboarding steps of the configuration, and
 * the community-flavour and member-type checks that choose between screens and texts.
 */
public class AppRestarter {
    public static final int LOGIN_REQUEST_CODE = 1001;
    private static final String LAUNCHER = "com.fenroza.app.features.login.AppLauncherActivity";
    private static final String HOME = "com.fenroza.app.features.tabscreen.TabScreenActivity";
    private static final Map<String, String> ONBOARDING_SCREENS = new HashMap<>();

    static {
        // A step is named as its screen names its help message ("screen_<step>", see
        // BaseOnboardingActivity.setupHelpButton); the screens without one by what they collect.
        String onboarding = "com.fenroza.app.features.onboarding.";
        ONBOARDING_SCREENS.put("name", onboarding + "CollectNameActivity");
        ONBOARDING_SCREENS.put("gender", onboarding + "CollectGenderActivity");
        ONBOARDING_SCREENS.put("dob", onboarding + "CollectDobActivity");
        ONBOARDING_SCREENS.put("profile_pic", onboarding + "GetOnboardingPictureActivity");
        ONBOARDING_SCREENS.put("school", onboarding + "CollectSchoolActivity");
        ONBOARDING_SCREENS.put("education", onboarding + "CollectCollegeActivity");
        ONBOARDING_SCREENS.put("college_branch", onboarding + "CollectCollegeBranchActivity");
        ONBOARDING_SCREENS.put("college_relation", onboarding + "CollectCollegeRelationActivity");
        ONBOARDING_SCREENS.put("workplace", onboarding + "CollectWorkplaceActivity");
        ONBOARDING_SCREENS.put("headquarters", onboarding + "CollectHeadQuarter");
        ONBOARDING_SCREENS.put("area", onboarding + "CollectAreaActivity");
        ONBOARDING_SCREENS.put("hometown", onboarding + "CollectHomeTownActivity");
        ONBOARDING_SCREENS.put("community_details", onboarding + "CollectCommunityInfoActivity");
        ONBOARDING_SCREENS.put("contact", onboarding + "ContactSyncActivity");
        ONBOARDING_SCREENS.put("questions", onboarding + "OnBoardingQuestionsActivity");
        ONBOARDING_SCREENS.put("single_page", onboarding + "SinglePageOnBoardingActivity");
        ONBOARDING_SCREENS.put("apartment", "com.fenroza.app.features.account.GetApartmentDetails");
        ONBOARDING_SCREENS.put("community_branch", "com.fenroza.app.features.account.GetCommunityBranch");
        ONBOARDING_SCREENS.put("location", "com.fenroza.app.features.location.AskLocationAccessActivity");
        ONBOARDING_SCREENS.put("preferences", "com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity");
    }

    /** Set while the app restarts itself (e.g. after a language change). */
    public static boolean restarting;
    /** Set while the program screen plays in picture-in-picture. */
    public static boolean inPipMode;

    /* ---- restart, home, login ---- */

    /**
     * The app's first screen for the session: the launcher when signed out; the reactivation
     * screen while the account's deletion is pending (ReactivateCallback clears the flag and
     * restarts); else the pending onboarding step, or home (the signed-in launcher restarts
     * through here).
     */
    public static Intent getRestartIntent(Context context) {
        Intent intent = !SessionPrefs.isLoggedIn() ? new Intent().setClassName(context, LAUNCHER)
                : SessionPrefs.prefs.getBoolean("is_delete_requested", false)
                ? new Intent().setClassName(context, "com.fenroza.app.features.account.ReactivateAccountActivity")
                : SessionPrefs.prefs.getBoolean("is_onboarded", false) ? getHomeIntent(context)
                : onboardingStepIntent(context, 0);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent().setClassName(context, HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Starts the app again at its launcher screen, as a new task. */
    public static void restart(Context context) {
        restarting = true;
        context.startActivity(getRestartIntent(context));
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public static void openLoginScreen(Context context) {
        Intent intent = new Intent().setClassName(context, LAUNCHER);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void promptLogin(Context context) {
        openLoginScreen(context);
    }

    /** A guest tried something that needs an account. */
    public static void onGuestUserAction(Context context) {
        openLoginScreen(context);
    }

    public static void launchLoginForResult(Activity activity) {
        activity.startActivityForResult(new Intent().setClassName(activity, LAUNCHER), LOGIN_REQUEST_CODE);
    }

    public static void openProgram(Context context, TvProgram program) {
        com.fenroza.app.features.live.streaming.ProgramDetailActivity.launchById(context, String.valueOf(program.getId()));
    }

    /* ---- onboarding ---- */

    /** The onboarding step names of the configuration (stored by AppUtils.applyRemoteConfig). */
    public static JSONArray getOnboardingSteps() {
        try {
            return new JSONArray(SessionPrefs.prefs.getString("onboarding_steps", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * The screen of step index (carrying EXTRA_CURRENT_INDEX and EXTRA_PROGRESS, the share of
     * the steps done with it, in percent), skipping unknown steps; home once
     * the steps are done.
     */
    public static Intent onboardingStepIntent(Context context, int index) {
        JSONArray steps = getOnboardingSteps();
        for (int i = index; i < steps.length(); i++) {
            String screen = ONBOARDING_SCREENS.get(steps.optString(i).toLowerCase(java.util.Locale.ROOT));
            if (screen != null) {
                // The preference screen reads where it was opened from under "926": 894 is onboarding.
                return new Intent().setClassName(context, screen).putExtra("EXTRA_CURRENT_INDEX", i)
                        .putExtra("EXTRA_PROGRESS", (i + 1) * 100 / steps.length()).putExtra("926", 894);
            }
        }
        SessionPrefs.editor.putBoolean("is_onboarded", true).commit();
        return getHomeIntent(context);
    }

    /** Keeps the configuration's onboarding step names for startOnboardingStep. */
    public static void saveOnboardingSteps(Context context, com.google.gson.JsonArray steps) {
        SessionPrefs.editor.putString("onboarding_steps", steps == null ? "[]" : steps.toString()).commit();
    }

    public static void startOnboardingStep(Activity activity, int index) {
        activity.startActivity(onboardingStepIntent(activity, index));
    }

    public static Intent nextStepIntent(Activity activity) {
        return onboardingStepIntent(activity, activity.getIntent().getIntExtra("EXTRA_CURRENT_INDEX", 0) + 1);
    }

    /* ---- community flavour and member type ---- */

    /** The community type of the session, e.g. "COLLEGE", "APARTMENT", "WORK", "VC_FIRM". */
    public static String C() {
        return SessionPrefs.getCommunityType();
    }

    private static boolean communityIs(String type) {
        return type.equalsIgnoreCase(C());
    }

    private static boolean memberIs(String type) {
        return type.equalsIgnoreCase(SessionPrefs.prefs.getString("college_relation", ""));
    }

    public static boolean isCollegeApp() {
        return communityIs("COLLEGE");
    }

    public static boolean isCollegeMode() {
        return isCollegeApp();
    }

    public static boolean isApartmentApp() {
        return communityIs("APARTMENT");
    }

    public static boolean isWorkApp() {
        return communityIs("WORK");
    }

    public static boolean isColleagueApp() {
        return communityIs("COLLEAGUE");
    }

    public static boolean isStudentApp() {
        return communityIs("STUDENT");
    }

    public static boolean isResidentApp() {
        return communityIs("RESIDENT");
    }

    public static boolean isMembersApp() {
        return communityIs("MEMBERS");
    }

    public static boolean isStudent() {
        return memberIs("STUDENT");
    }

    public static boolean isResident() {
        return memberIs("RESIDENT");
    }

    public static boolean isAlumni() {
        return memberIs("ALUMNI");
    }

    public static boolean isFaculty() {
        return memberIs("FACULTY");
    }

    public static boolean isOtherMember() {
        return memberIs("OTHER");
    }

    /** Whether the account must verify its work email. */
    public static boolean isEnabled() {
        return SessionPrefs.getBooleanFlag("email_verification_required");
    }

    /** Whether the configuration turns location off. */
    public static boolean R() {
        return AppUtils.getPref("disable_location", false);
    }

    /** The cache is read first only on the first page of a load that may use it. */
    public static boolean i(boolean tryFromCache, int page) {
        return tryFromCache && page == 1;
    }

    public static boolean shouldUseCache(boolean tryFromCache, int page) {
        return i(tryFromCache, page);
    }

    public static boolean isPipAllowed(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static int dpToPxInt(Context context, int dp) {
        return AppUtils.dpToPxInt(context, dp);
    }

    public static int dpToPixels(Context context, int dp) {
        return AppUtils.dpToPixels(context, dp);
    }
}
