/*
 * Checks one onboarding step per test. Each test opens a step as a freshly signed-in user, fills
 * in its fields, taps next, and asserts which activity was started next and what the backend
 * saved. step uses the onboarding steps from the sign-in reply's configurations, so its index
 * picks a screen from that list. steps instead saves a given list of names, so the step under test
 * is followed by gender. tap clicks and then runs the looper and settles, tapWithoutNetwork makes
 * the same tap with the backend unreachable, and savedUser reads the stored user back through
 * initApp.
 */
package com.fenroza.app.features.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.navigation.AppRestarter;
import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The onboarding steps of the community's configuration: each saves to the stand-in and opens the next. */
@RunWith(AppRunner.class)
public class OnboardingTest {

    /** Signs a new user in and opens onboarding step index, keeping the steps as sign-up does. */
    private static Activity step(String phone, int index) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject reply = SignedIn.as(phone).getAsJsonObject();
        // The tests below expect index 0 to be the name step, 1 gender and 2 date of birth, which
        // follows the order of this configured list.
        AppRestarter.saveOnboardingSteps(context, reply.getAsJsonObject("configurations").getAsJsonArray("onboarding_steps"));
        return StartApp.launch(AppRestarter.onboardingStepIntent(context, index));
    }

    /** Signs a new user in and opens the first of the given onboarding steps. */
    private static Activity steps(String phone, String... names) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignedIn.as(phone);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String name : names) {
            list.add(name);
        }
        // Replaces the steps saved at sign-in with the given names, so index 0 below opens the
        // first name given.
        AppRestarter.saveOnboardingSteps(context, list);
        return StartApp.launch(AppRestarter.onboardingStepIntent(context, 0));
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The second of main-looper time runs delayed tasks before settle, so the step's save and
        // navigation have happened when the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartApp.settle();
    }

    /** Taps the view while the backend can't be reached. */
    private static void tapWithoutNetwork(Activity activity, int id) throws Exception {
        // tap runs inside withoutBackend, so any save it starts meets an unreachable backend.
        StartApp.withoutBackend(() -> tap(activity, id));
    }

    private static JsonObject savedUser() throws Exception {
        // Fetched again on every call, so each assertion sees the state as it is after the step
        // saved.
        return ServiceManager.fenrozaServices.initApp(394).execute().body().getAsJsonObject().getAsJsonObject("user");
    }

    @Test
    public void nameIsSavedAndLeadsToGender() throws Exception {
        Activity name = step("9000000811", 0);
        // Index 0 of the configured steps is the name screen.
        assertEquals(CollectNameActivity.class, name.getClass());
        ((TextView) name.findViewById(R.id.edittext_first_name)).setText("Asha");
        ((TextView) name.findViewById(R.id.edittext_last_name)).setText("Rao");
        tap(name, R.id.linearlayout_next_action);
        // The next screen is checked without being launched, and the save is then confirmed
        // through savedUser.
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(name).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", savedUser().get("first_name").getAsString());
        assertEquals("Rao", savedUser().get("last_name").getAsString());
    }

    @Test
    public void shortFirstNameIsRefused() throws Exception {
        Activity name = step("9000000812", 0);
        ((TextView) name.findViewById(R.id.edittext_first_name)).setText("Al");
        // Only a two-letter first name is entered. The step refuses it: no activity starts and the
        // first_name_warning string is shown in a toast.
        tap(name, R.id.linearlayout_next_action);
        assertNull(shadowOf(name).getNextStartedActivity());
        assertEquals(name.getString(R.string.first_name_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genderIsSavedAndLeadsToDateOfBirth() throws Exception {
        Activity gender = step("9000000813", 1);
        assertEquals(CollectGenderActivity.class, gender.getClass());
        tap(gender, R.id.ll_gender_female);
        Intent next = shadowOf(gender).getNextStartedActivity();
        assertEquals(CollectDobActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries index 2, one past gender's index 1, so the date-of-birth
        // screen knows its place in the list.
        assertEquals(2, next.getIntExtra("EXTRA_CURRENT_INDEX", 0));
        // The female choice is stored in lower case.
        assertEquals("female", savedUser().get("gender").getAsString());
    }

    @Test
    public void dateOfBirthIsSavedAndTheLastStepLeadsHome() throws Exception {
        Activity dob = step("9000000814", 2);
        assertEquals(CollectDobActivity.class, dob.getClass());
        ((android.widget.DatePicker) dob.findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        // DatePicker months count from 0, so month 4 given above is stored as 05 in the birthday
        // checked below.
        tap(dob, R.id.linearlayout_next_action);
        // Date of birth is the last configured step, so next leads to the tab screen, which is
        // named here by its class name string.
        assertEquals("com.fenroza.app.features.tabscreen.TabScreenActivity",
                shadowOf(dob).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1990-05-20", savedUser().get("birthday").getAsString());
    }

    @Test
    public void apartmentDetailsAreSavedAndLeadOn() throws Exception {
        // steps puts the apartment screen first, with gender after it.
        Activity apartment = steps("9380000031", "apartment", "gender");
        assertEquals(com.fenroza.app.features.account.GetApartmentDetails.class, apartment.getClass());
        ((TextView) apartment.findViewById(R.id.edittext_tower_data)).setText("B");
        ((TextView) apartment.findViewById(R.id.edittext_flat_number)).setText("402");
        ((android.widget.CheckBox) apartment.findViewById(R.id.hide_flat_details)).setChecked(true);
        // Tower, flat and the hide box are all set before next. The flat number comes back as text
        // and the hide choice as a boolean.
        tap(apartment, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(apartment).getNextStartedActivity().getComponent().getClassName());
        assertEquals("402", savedUser().get("apartment_flat_number").getAsString());
        assertEquals(true, savedUser().get("hide_apartment_flat_details").getAsBoolean());
    }

    @Test
    public void collegeRelationIsSavedAndLeadsOn() throws Exception {
        Activity relation = steps("9380000011", "college_relation", "gender");
        assertEquals(CollectCollegeRelationActivity.class, relation.getClass());
        // Alumni is chosen with its own tap before next and is stored as ALUMNI.
        tap(relation, R.id.ll_type_alumni);
        tap(relation, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(relation).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ALUMNI", savedUser().get("college_relation").getAsString());
    }

    @Test
    public void collegeIsSavedAndSuggestedToOthers() throws Exception {
        Activity college = steps("9380000012", "education", "gender");
        assertEquals(CollectCollegeActivity.class, college.getClass());
        ((TextView) college.findViewById(R.id.college_name)).setText("Riverside Arts College");
        ((TextView) college.findViewById(R.id.college_year)).setText("2019");
        tap(college, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(college).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Riverside Arts College", savedUser().get("college_name").getAsString());

        // A second user opens the education step on its own, to check suggestions that draw on the
        // college the first user saved.
        Activity other = steps("9380000013", "education");
        ((TextView) other.findViewById(R.id.college_name)).setText("riverside");
        StartApp.settle();
        android.widget.ListAdapter suggestions = ((android.widget.ListView) other.findViewById(R.id.college_name_suggestions)).getAdapter();
        // The typed text is partial and in lower case, yet exactly one suggestion is expected: the
        // college saved above.
        assertEquals(1, suggestions.getCount());
        // isShown confirms that the suggestion list is visible, not only filled.
        assertTrue(other.findViewById(R.id.college_name_suggestions).isShown());
    }

    @Test
    public void schoolWithAPickedYearIsSavedAndLeadsOn() throws Exception {
        Activity school = steps("9380000014", "school", "gender");
        ((TextView) school.findViewById(R.id.school_name)).setText("Green Valley School");
        android.widget.ListView years = school.findViewById(R.id.grad_year_suggestions);
        // Position 2 of the year suggestions is picked; the next test shows that the step refuses
        // to go on without a picked year.
        years.performItemClick(null, 2, 2);
        tap(school, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());
        // The school name is stored inside a nested school object on the user.
        assertEquals("Green Valley School", savedUser().getAsJsonObject("school").get("school_name").getAsString());
    }

    @Test
    public void schoolWithoutAYearIsRefused() throws Exception {
        Activity school = steps("9380000015", "school", "gender");
        ((TextView) school.findViewById(R.id.school_name)).setText("Green Valley School");
        tap(school, R.id.linearlayout_next_action);
        // No activity starts and the user has no school object, so nothing was saved for a school
        // without a year.
        assertNull(shadowOf(school).getNextStartedActivity());
        assertFalse(savedUser().has("school"));
    }

    @Test
    public void welcomeScreenGreetsTheCommunityAndStartsTheSteps() throws Exception {
        steps("9380000016", "gender");
        // Index -1 places the welcome screen before the first saved step, so its next action opens
        // step 0, which is gender here.
        Activity welcome = StartApp.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), WelcomeScreenActivity.class)
                .putExtra("EXTRA_CURRENT_INDEX", -1));
        assertEquals("Fenroza Community!", ((TextView) welcome.findViewById(R.id.community_name)).getText().toString());
        tap(welcome, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactSyncWithPermissionSendsThePhonesContactsAndLeadsOn() throws Exception {
        // The permission is granted before the step opens, so the screen can read contacts
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The phone's contacts provider holds two people.
        org.robolectric.fakes.RoboCursor phone = new org.robolectric.fakes.RoboCursor();
        phone.setColumnNames(java.util.Arrays.asList(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
        // Two rows, each giving a display name and a number, in the column order set above.
        phone.setResults(new Object[][]{{"Meera Iyer", "+91 98450 12345"}, {"Ravi Kumar", "080 2345 6789"}});
        // The cursor is registered for the phone content URI, so a query of that URI returns these
        // two rows.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        Activity contacts = steps("9380000017", "contact", "gender");
        assertEquals(ContactSyncActivity.class, contacts.getClass());
        // tv_continue_bg is this screen's continue control, used here in place of the shared next
        // action.
        tap(contacts, R.id.tv_continue_bg);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        // The sent contacts are stored under flags.update_contacts as a JSON string, which is
        // parsed here into an array of name and number objects.
        com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(savedUser().getAsJsonObject("flags")
                .getAsJsonObject("update_contacts").get("contacts").getAsString()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("Meera Iyer", sent.get(0).getAsJsonObject().get("name").getAsString());
        // The second number is sent as the phone holds it, with its spaces.
        assertEquals("080 2345 6789", sent.get(1).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void ownCommunityIsSavedAndLeadsOn() throws Exception {
        Activity info = steps("9380000018", "community_details", "gender");
        assertEquals(CollectCommunityInfoActivity.class, info.getClass());
        ((TextView) info.findViewById(R.id.edtxt_community_name)).setText("Lakeview Runners");
        ((TextView) info.findViewById(R.id.edtxt_community_type)).setText(" Startup ");
        tap(info, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lakeview Runners", savedUser().get("user_community_name").getAsString());
        // The type was entered with surrounding spaces and is stored trimmed.
        assertEquals("Startup", savedUser().get("user_community_type").getAsString());
    }

    @Test
    public void communityThatFailedToSaveIsSentWhenSavedAgain() throws Exception {
        Activity info = steps("9380000023", "community_details", "gender");
        ((TextView) info.findViewById(R.id.edtxt_community_name)).setText("Lakeview Runners");
        ((TextView) info.findViewById(R.id.edtxt_community_type)).setText("Startup");
        // The first save is attempted with the backend unreachable. The same step is then opened
        // again as a new instance.
        tapWithoutNetwork(info, R.id.linearlayout_next_action);
        // In this saved list index 0 is the community step, so a fresh community screen opens.
        Activity again = StartApp.launch(AppRestarter.onboardingStepIntent(RuntimeEnvironment.getApplication(), 0));
        ((TextView) again.findViewById(R.id.edtxt_community_name)).setText("Lakeview Runners");
        ((TextView) again.findViewById(R.id.edtxt_community_type)).setText("Startup");
        tap(again, R.id.linearlayout_next_action);
        // The name is present after the second attempt, which follows the first attempt made while
        // the backend was unreachable.
        assertTrue(savedUser().has("user_community_name"));
        assertEquals("Lakeview Runners", savedUser().get("user_community_name").getAsString());
    }

    @Test
    public void workplaceIsSavedAndLeadsOn() throws Exception {
        Activity work = steps("9380000019", "workplace", "gender");
        assertEquals(CollectWorkplaceActivity.class, work.getClass());
        ((TextView) work.findViewById(R.id.company_name)).setText("Harbor Logistics");
        ((TextView) work.findViewById(R.id.job_function)).setText("Dispatcher");
        tap(work, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Harbor Logistics", savedUser().get("workplace_name").getAsString());
        // The job function field is stored under work_designation.
        assertEquals("Dispatcher", savedUser().get("work_designation").getAsString());
    }

    @Test
    public void profilePictureIsNeededThenUploadedAndLeadsOn() throws Exception {
        Activity pic = steps("9380000020", "profile_pic", "gender");
        // Next without a picture shows the instruction toast and starts nothing.
        tap(pic, R.id.linearlayout_next_action);
        assertEquals(pic.getString(R.string.collect_profile_pic_instruction), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pic).getNextStartedActivity());
        // The cropper hands back the picture that was picked.
        java.io.File file = new java.io.File(pic.getCacheDir(), "t8-face.png");
        // A blank 64 by 64 PNG is written to the cache directory to serve as the picked picture.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ((GetOnboardingPictureActivity) pic).onActivityResult(73, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        // settle runs before next, so the work started by the result is done when next is tapped.
        StartApp.settle();
        tap(pic, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(pic).getNextStartedActivity().getComponent().getClassName());
        // profile_pic_available confirms that the saved user now has a picture.
        assertTrue(savedUser().get("profile_pic_available").getAsBoolean());
    }

    @Test
    public void photoTakenWithTheCameraGoesToTheCropper() throws Exception {
        Activity pic = steps("9380000025", "profile_pic", "gender");
        // Camera permission is granted after the step opens but before the picture is tapped, so
        // the tap leads straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.onboarding.listeners.CameraPermissionHolder.CAMERA_PERMISSIONS);
        tap(pic, R.id.edit_profile_pic);
        Intent chooser = shadowOf(pic).getNextStartedActivity();
        // The camera intent is the first of the chooser's initial intents, and its EXTRA_OUTPUT
        // URI is where the photo gets written.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The camera app writes the photo where the intent says (left open: this JVM cannot close
        // the descriptor) and hands back no data.
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100,
                pic.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)));
        // A null data intent is the case under test: the screen has to find the photo at the
        // output URI it supplied.
        shadowOf(pic).receiveResult(chooser, Activity.RESULT_OK, null);
        Intent crop = shadowOf(pic).getNextStartedActivity();
        assertEquals(com.fenroza.app.common.activity.ImageCropperActivity.class.getName(), crop.getComponent().getClassName());
        // A non-empty file at the cropper's data path shows that the camera's photo was passed on
        // to the cropper.
        assertTrue("the photo taken", new java.io.File(crop.getData().getPath()).length() > 0);
    }

    @Test
    public void hometownPickedFromThePlaceSearchIsSavedAndLeadsOn() throws Exception {
        Activity home = steps("9380000022", "hometown", "gender");
        ((TextView) home.findViewById(R.id.home_town_name)).setText("lake");
        StartApp.settle();
        android.widget.ListView places = home.findViewById(R.id.hometown_suggestions);
        // Exactly one place matches the query lake.
        assertEquals(1, places.getAdapter().getCount());
        // Picking the place leads on by itself, with no tap on next. That differs from pick in
        // OnboardingPlacesTest, which taps next.
        places.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartApp.settle();
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lakeview", savedUser().get("hometown_name").getAsString());
    }

    @Test
    public void typedHometownWithoutAPickedPlaceKeepsTheSavedOne() throws Exception {
        SignedIn.as("9380000024");
        // The hometown is saved on the backend and in SessionPrefs before the screen opens, so
        // both hold the old value.
        ServiceManager.fenrozaServices.updateHometown("place-Lakeview", "Lakeview").execute();
        // commit writes synchronously, so the value is in place before the screen launches.
        SessionPrefs.editor.putString("hometown_name", "Lakeview").commit();
        // The screen is opened directly with ARG_VIEW_TYPE set to VIEW_EDIT, not through the saved
        // onboarding steps.
        Activity home = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CollectHomeTownActivity.class)
                .putExtra("ARG_VIEW_TYPE", "VIEW_EDIT"));
        ((TextView) home.findViewById(R.id.home_town_name)).setText("Lakeside");
        StartApp.settle();
        tap(home, R.id.linearlayout_next_action);
        // A different name was typed but no suggestion was picked, so after next the saved
        // hometown is still the old one.
        assertEquals("Lakeview", savedUser().get("hometown_name").getAsString());
    }
}
